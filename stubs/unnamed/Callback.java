// Stand-in for a no-argument function (kotlin Function0): a callback.
package unnamed;

public interface Callback extends kotlin.jvm.functions.Function0<Object> {
}
