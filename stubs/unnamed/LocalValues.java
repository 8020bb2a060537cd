// Stand-in for Compose's PersistentCompositionLocalMap: the provided locals.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LocalValues {
    public final Map<LocalValue, Object> values = new HashMap<>();
}
