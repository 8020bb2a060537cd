// Stand-in: shared static helpers (members added by the areas that call them).
package unnamed;

public final class LayoutIds {
    public static Object layoutId(Measurable measurable) {
        Object data = measurable.getParentData();
        return data instanceof LayoutIdParentData ? ((LayoutIdParentData) data).id : null;
    }

    public static void layout(ComposableLambda rail, Object modifier, ComposableLambda content, Composer composer, int changed) {
        rail.invoke(composer, changed & 14);
        content.invoke(composer, changed >> 6 & 14);
    }
}
