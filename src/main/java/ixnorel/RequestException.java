package ixnorel;

/**
 * A market data request that could not be carried out, with the text the outside program gets.
 */
class RequestException extends ProcessingException {
   RequestException(Object message) {
      super(String.valueOf(message));
   }
}
