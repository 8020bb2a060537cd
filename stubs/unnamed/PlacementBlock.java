// Stand-in for the placement block given to Compose's MeasureScope.layout.
package unnamed;

public interface PlacementBlock {
    void placeChildren();
}
