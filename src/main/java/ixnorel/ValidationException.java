package ixnorel;

/**
 * A request whose fields do not make a valid request; it is refused with this text.
 */
class ValidationException extends Exception {
   ValidationException(String message) {
      super(message);
   }

   ValidationException(Object message) {
      super(String.valueOf(message));
   }
}
