// Stand-in: obfuscated name of MeasureScope (j0 = layout).
package unnamed;

import java.util.Map;

public interface cb1 extends MeasureScope {
    default bb1 j0(int width, int height, Map alignmentLines, PlacementLambda placement) {
        return (bb1) layout(width, height, alignmentLines, placement);
    }
}
