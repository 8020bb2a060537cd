/*
 * Wraps a single HashMap, created empty in the constructor and exposed as a public final field.
 */
package unnamed;

import java.util.HashMap;

public final class ResultCache {
    public final HashMap cache;

    public ResultCache() {
        this.cache = new HashMap();
    }
}
