// Stand-in: shared static helpers (members added by the areas that call them).
package unnamed;

public final class ResultUnwrapper {
    public static int lerp(float fraction, int start, int stop) {
        return start + kotlin.math.MathKt.roundToInt((stop - start) * (double) fraction);
    }

    public static void unwrap(Modifier modifier, Action onResult, Callback onCancel, Composer composer, int changed, int defaults) {
        OutputNode node = composer.emit("Result", null);
        node.props.put("onResult", onResult);
        node.props.put("onCancel", onCancel);
    }
    public static int changedBits(int flags) {
        return flags;
    }
}
