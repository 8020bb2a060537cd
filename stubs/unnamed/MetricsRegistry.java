// Stand-in for androidx.core's WindowInsetsCompat as read by Compose: insets and visibility by type code.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MetricsRegistry {
    public final Store store = new Store();

    public static final class Store {
        public final Map<Integer, Metrics> metrics = new HashMap<>();
        public final Set<Integer> hidden = new HashSet<>();

        public Metrics metricsFor(int code) {
            return metrics.getOrDefault(code, Metrics.EMPTY);
        }

        public boolean isVisible(int code) {
            return !hidden.contains(code);
        }
    }
}
