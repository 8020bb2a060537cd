// Stand-in for LocalConfiguration (a) and LocalContext (b) of Compose UI.
package unnamed;

public final class k6 {
    public static final LocalValue a = new LocalValue(new LocalDefaultFactory((byte) 0), (byte) 0);
    public static final LocalValue b = new LocalValue(new LocalDefaultFactory((byte) 0), (byte) 0);
}
