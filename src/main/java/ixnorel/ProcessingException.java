package ixnorel;

/**
 * A valid request that could not be carried out.
 */
class ProcessingException extends Exception {
   ProcessingException(String message) {
      super(message);
   }
}
