// Stand-in: shared static helpers (members added by the areas that call them).
package unnamed;

public final class Compose {
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        // Unlike Compose, no group keyed by key wraps this lookup.
        Object remembered = composer.rememberedValue();
        if (remembered == SlotMarkers.EMPTY) {
            ComposableLambda lambda = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(lambda);
            return lambda;
        }
        ((ComposableLambda) remembered).block = block;
        return (ComposableLambda) remembered;
    }
}
