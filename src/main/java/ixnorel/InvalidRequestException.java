package ixnorel;

/**
 * A request whose fields cannot be read as a request, with the text the outside program gets.
 */
class InvalidRequestException extends Exception {
   InvalidRequestException(Object message) {
      super(String.valueOf(message));
   }
}
