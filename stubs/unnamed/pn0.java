// Stand-in for a no-argument function (kotlin Function0).
package unnamed;

public interface pn0 extends kotlin.jvm.functions.Function0<Object> {
}
