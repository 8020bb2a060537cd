// Stand-in for a Compose value provider (State/lambda read on demand).
package unnamed;

public interface ValueSource {
    Object get();
}
