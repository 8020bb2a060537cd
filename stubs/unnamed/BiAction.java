// Stand-in for a two-argument function (kotlin Function2): an action on two values, or a suspend block and its completion.
package unnamed;

public interface BiAction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
