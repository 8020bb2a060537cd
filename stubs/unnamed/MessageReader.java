// Stand-in for protobuf-lite's MessageReader type of the message schema (no members are called).
package unnamed;

public interface MessageReader {
}
