// Stand-in for Compose UI's LocalContext.
package unnamed;

public final class AndroidLocals {
    public static final LocalValue context = k6.b;
}
