// Stand-in for Kotlin's emptyMap().
package unnamed;

import java.util.Map;

public final class Maps {
    public static final Map EMPTY = java.util.Collections.emptyMap();
}
