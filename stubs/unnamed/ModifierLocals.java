// Stand-in for Compose's currentValueOf(CompositionLocal): the values currently provided, by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ModifierLocals {
    public static final Map<Object, Object> provided = new HashMap<>(Map.of(AlignmentLines.paddingKey, new Dp(48.0f)));

    public static Object currentValueOf(ModifierNodeBase node, Object key) {
        return provided.get(key);
    }
}
