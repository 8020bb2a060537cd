// Stand-in for Compose's WindowInsets: the four edges in pixels.
package unnamed;

public interface MetricProvider {
    int getBottom(ComposeScope scope);

    int getTop(ComposeScope scope);

    int getRight(ComposeScope scope, LayoutDirection direction);

    int getLeft(ComposeScope scope, LayoutDirection direction);
}
