// Stand-in for Compose's IntrinsicMeasureScope (dp to whole pixels).
package unnamed;

public interface IntrinsicMeasureScope extends ComposeScope {
    default int roundToPx(float dp) {
        return Math.round(dp * getDensity());
    }
}
