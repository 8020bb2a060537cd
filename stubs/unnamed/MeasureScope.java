// Stand-in for Compose's MeasureScope: builds the measure result of a layout.
package unnamed;

import java.util.Map;

public interface MeasureScope extends IntrinsicMeasureScope {
    default float toPxFloat(float dp) {
        return dp * getDensity();
    }

    default MeasureResult layout(int width, int height, Map alignmentLines, PlacementBlock placement) {
        return new LayoutResult(width, height, alignmentLines, placement);
    }
}
