// Stand-in for protobuf-lite's CodedOutput type of the message schema (no members are called).
package unnamed;

public interface CodedOutput {
}
