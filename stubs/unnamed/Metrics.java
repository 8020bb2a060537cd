// Stand-in for androidx.core's Insets: four edges in pixels.
package unnamed;

public final class Metrics {
    public static final Metrics EMPTY = new Metrics(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * The constructor is public here, while androidx.core's Insets is made through Insets.of,
     * which returns the shared NONE for four zeros.
     */
    public Metrics(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
