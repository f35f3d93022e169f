package ixnorel;

/**
 * A message that could not be read from the stream; the connection cannot go on after it. Its text
 * is the given text followed by the cause's, unless the given text is the cause's own.
 */
class MessageException extends Exception {
   MessageException(String message, Throwable cause) {
      super(cause == null || cause.getMessage() == null || cause.getMessage().equals(message) ? message : message + cause.getMessage(), cause);
   }
}
