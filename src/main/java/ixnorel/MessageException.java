package ixnorel;

/**
 * A message that could not be read from the stream; the connection cannot go on after it.
 */
class MessageException extends Exception {
   MessageException(String message, Throwable cause) {
      super(message + (cause != null && cause.getMessage() != null ? cause.getMessage() : ""), cause);
   }
}
