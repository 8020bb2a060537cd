/*
 * Combines List and Collection with InteractionInteropTracker, adding no members of its own.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ItemList extends List, Collection, InteractionInteropTracker {
}
