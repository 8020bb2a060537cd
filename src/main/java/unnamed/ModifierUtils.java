/*
 * Static helpers that append a content modifier to a chain via then, either plainly or with a
 * boolean condition. They also hold a shared atomic counter starting at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ModifierUtils {

  public static final AtomicInteger idCounter = new AtomicInteger(0);

  public static final Modifier withContent(Modifier modifier, Function2 content) {
    return modifier.then(new ContentModifier(content));
  }

  public static final Modifier withConditional(Modifier modifier, boolean condition, Function2 content) {
    return modifier.then(new ConditionalModifier(content, condition));
  }
}
