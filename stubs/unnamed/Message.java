// Stand-in for protobuf-lite's Message type of the message schema (no members are called).
package unnamed;

public interface Message {
}
