/*
 * Callable contract: invoke takes a ComposeScope plus one object, returning Object.
 */
package unnamed;

public interface Invokable extends ComposeBaseAction {
    Object invoke(final ComposeScope composeScope, final Object o);
}
