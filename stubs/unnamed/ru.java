// Stand-in for Compose's Composer.Empty under its short name.
package unnamed;

public final class ru {
    public static final SlotMarker a = SlotMarkers.EMPTY;
}
