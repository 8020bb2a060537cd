// Stand-in for protobuf-lite's WriteContext type of the message schema (no members are called).
package unnamed;

public interface WriteContext {
}
