// Stand-in for the identity key of an offset cache entry.
package unnamed;

public final class OffsetKey {
}
