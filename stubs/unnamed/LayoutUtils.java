// Stand-in: shared static helpers (members added by the areas that call them).
package unnamed;

public final class LayoutUtils {
    public static Object getPlacement(Measurable measurable) {
        return LayoutIds.layoutId(measurable);
    }

    public static void showContent(int changed, Composer composer) {
        composer.emit("Content", null);
    }
}
