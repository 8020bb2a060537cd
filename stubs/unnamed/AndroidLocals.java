// Stand-in for LocalConfiguration and LocalContext of Compose UI.
package unnamed;

public final class AndroidLocals {
    public static final LocalValue configuration = new LocalValue(new LocalDefaultFactory((byte) 0), (byte) 0);
    public static final LocalValue context = new LocalValue(new LocalDefaultFactory((byte) 0), (byte) 0);
}
