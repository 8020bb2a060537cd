// Stand-in for Compose's Composer.Empty: "nothing remembered in this slot".
package unnamed;

public final class SlotMarkers {
    public static final SlotMarker EMPTY = new SlotMarker();
}
