// Stand-in: shared static helpers (members added by the areas that call them).
package unnamed;

public final class Strings {
    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String get(int id, Composer composer) {
        return UiHelpers.resolveString(id, composer);
    }
}
