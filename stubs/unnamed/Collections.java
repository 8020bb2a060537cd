// Stand-in for Kotlin's "no element matching the predicate" failure of first { }.
package unnamed;

import java.util.NoSuchElementException;

public final class Collections {
    public static RuntimeException noElement(String message) {
        return new NoSuchElementException(message);
    }
}
