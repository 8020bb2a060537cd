// Stand-in for Compose's Measurable: a child that can be measured and asked for its intrinsic width.
package unnamed;

public interface Measurable extends va1 {
    Placeable measure(long constraints);

    int minIntrinsicWidth(int height);

    @Override
    default tv1 e(long constraints) {
        return measure(constraints);
    }
}
