// Stand-in for the placement block of Compose's minimum touch-target modifier: the child centred in the box.
package unnamed;

public final class AlignmentPlacement implements PlacementBlock {
    public final int width;
    public final Placeable placeable;
    public final int height;

    public AlignmentPlacement(int width, Placeable placeable, int height) {
        this.width = width;
        this.placeable = placeable;
        this.height = height;
    }

    @Override
    public void placeChildren() {
        placeable.place(Math.round((width - placeable.width) / 2f), Math.round((height - placeable.height) / 2f));
    }
}
