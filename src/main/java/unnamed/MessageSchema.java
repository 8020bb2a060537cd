/*
 * Per-type operations that let generic serialization code size, read, write, merge, compare and
 * freeze a message without knowing its fields.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
  int computeSize(Message message);

  void mergeFrom(Object message, Object other);

  void readFrom(Object message, MessageReader reader);

  void makeImmutable(Object message);

  int computeHash(Message message);

  boolean isInitialized(Object message);

  boolean equalsMessage(Message result, Message other);

  void writeTo(Object message, CodedOutput output, WriteContext context) throws IOException;

  Message getDefaultInstance();
}
