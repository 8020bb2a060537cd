/*
 * A live Map.Entry view onto one slot of a BackingMap, which keeps its keys and values in parallel
 * arrays. The map's modification count is captured at construction, and getKey, getValue and
 * setValue each compare it first. Because of this, the entry throws once the map has changed since
 * the entry was obtained. equals, hashCode and toString go through those accessors, so they are
 * checked as well and follow the Map.Entry key/value contract.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class BackedMapEntry implements Map.Entry, MutableCollectionLike {
  public final BackingMap map;
  public final int index;
  public final int expectedModCount;

  public BackedMapEntry(BackingMap map, int index) {
    this.map = map;
    this.index = index;
    // This snapshot is the only thing checkForComodification compares against, and it never
    // changes after construction.
    this.expectedModCount = map.modCount;
  }

  public final void checkForComodification() {
    if (map.modCount != expectedModCount) {
      throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof Map.Entry) {
      Map.Entry entry = (Map.Entry) other;
      return Checks.areEqual(entry.getKey(), getKey())
              && Checks.areEqual(entry.getValue(), getValue());
    }
    return false;
  }

  @Override
  public final Object getKey() {
    checkForComodification();
    return map.keys[index];
  }

  @Override
  public final Object getValue() {
    checkForComodification();
    Object[] values = map.values;
    // getClass on a null array throws NullPointerException, so reading before any value was stored
    // fails here.
    values.getClass();
    return values[index];
  }

  @Override
  public final int hashCode() {
    Object key = getKey();
    int hash = key != null ? key.hashCode() : 0;
    Object value = getValue();
    return hash ^ (value != null ? value.hashCode() : 0);
  }

  @Override
  public final Object setValue(Object obj) {
    checkForComodification();
    BackingMap map = this.map;
    // checkMutable runs before any allocation, so a frozen map is left untouched.
    map.checkMutable();
    Object[] values = map.values;
    // The values array is allocated on the first write, sized to the keys array, so that this
    // index is in range.
    if (values == null) {
      int capacity = map.keys.length;
      if (capacity < 0) {
        CoroutineErrors.fail("capacity must be non-negative.");
        return null;
      }
      values = new Object[capacity];
      map.values = values;
    }
    int index = this.index;
    Object old = values[index];
    values[index] = obj;
    return old;
  }

  @Override
  public final String toString() {
    return getKey() + "=" + getValue();
  }
}
