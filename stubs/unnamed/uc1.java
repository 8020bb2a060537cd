// Stand-in for Compose's empty Modifier under its short name.
package unnamed;

public final class uc1 {
    public static final BaseModifier a = BaseModifier.INSTANCE;
}
