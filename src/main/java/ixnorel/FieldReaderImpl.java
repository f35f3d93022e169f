package ixnorel;

import java.io.IOException;

/**
 * Reads a zero-terminated field.
 */
class FieldReaderImpl implements FieldReader {
   public String read(MessageStream stream) throws IOException {
      return MessageHandler.readStringField(stream);
   }
}
