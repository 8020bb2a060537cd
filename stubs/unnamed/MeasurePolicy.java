// Stand-in for Compose's MeasurePolicy.
package unnamed;

import java.util.List;

public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);

    /**
     * Throws here, unlike Compose, whose default measures the children to find the intrinsic
     * width.
     */
    default int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        throw new UnsupportedOperationException();
    }
}
