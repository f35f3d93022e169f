package ixnorel;

import java.io.IOException;

/**
 * Reads one field of a message; null for an empty field.
 */
interface FieldReader {
   String read(MessageStream stream) throws IOException;
}
