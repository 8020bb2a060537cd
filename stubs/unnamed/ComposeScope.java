// Stand-in for Compose's Density: pixels per dp and the font scale.
package unnamed;

public interface ComposeScope {
    float getDensity();

    float getFontScale();

    /** A TextUnit in sp to pixels. */
    default float toPx(long unit) {
        return TextUnits.getValue(unit) * getFontScale() * getDensity();
    }

    /** Pixels to a TextUnit in sp. */
    default long toSp(float px) {
        return TextUnits.sp(px / (getFontScale() * getDensity()));
    }
}
