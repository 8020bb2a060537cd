// Stand-in for a one-argument function (kotlin Function1); k is its other name.
package unnamed;

public interface ao0 extends kotlin.jvm.functions.Function1<Object, Object> {
    default Object k(Object value) {
        return invoke(value);
    }
}
