package ixnorel;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes an outside program sends to the API server: messages of fields, each field text
 * ended by a zero byte.
 */
class MessageStream {
   private final InputStream in;

   MessageStream(InputStream in) {
      this.in = new BufferedInputStream(in);
   }

   /** The next byte, or -1 at the end of the stream. */
   int readByte() throws IOException {
      return in.read();
   }
}
