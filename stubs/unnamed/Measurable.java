// Stand-in for Compose's Measurable: a child that can be measured and asked for its intrinsic width.
package unnamed;

public interface Measurable {
    Placeable measure(long constraints);

    int minIntrinsicWidth(int height);

    Object getParentData();
}
