// Stand-in for Compose's Density: pixels per dp and the font scale.
package unnamed;

public interface ComposeScope {
    float getDensity();

    float getFontScale();
}
