// Stand-in for Compose's two-argument composable function type (kotlin Function2).
package unnamed;

public interface ContinuationFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
