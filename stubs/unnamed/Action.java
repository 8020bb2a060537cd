// Stand-in for a one-argument function (kotlin Function1): an action on a value.
package unnamed;

public interface Action extends kotlin.jvm.functions.Function1<Object, Object> {
}
