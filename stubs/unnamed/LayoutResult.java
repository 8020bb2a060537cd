// Stand-in for the MeasureResult that Compose's MeasureScope.layout returns: size, alignment lines, placement.
package unnamed;

import java.util.Map;

public final class LayoutResult implements MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final PlacementBlock placement;

    public LayoutResult(int width, int height, Map alignmentLines, PlacementBlock placement) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
    }

    @Override
    public int getMinWidth() {
        return width;
    }

    @Override
    public int getMaxWidth() {
        return height;
    }

    @Override
    public Map getEntries() {
        return alignmentLines;
    }

    @Override
    public void reset() {
        placement.placeChildren();
    }
}
