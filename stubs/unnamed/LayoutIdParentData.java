// Stand-in for Compose's layout-id parent data (Modifier.layoutId).
package unnamed;

public final class LayoutIdParentData {
    public final Object id;

    public LayoutIdParentData(Object id) {
        this.id = id;
    }
}
