package ixnorel;

/**
 * Codes of the error messages the API server sends: the code, then its text.
 */
final class ErrorCode {
   static final ErrorCode REQUEST_REFUSED = new ErrorCode(321, "Error validating request");
   static final ErrorCode REQUEST_FAILED = new ErrorCode(322, "Error processing request");
   static final ErrorCode UNREADABLE_MESSAGE = new ErrorCode(320, "Error reading request");
   static final ErrorCode UNKNOWN_REQUEST = new ErrorCode(323, "Invalid incoming request type");
   static final ErrorCode ORDER_REJECTED = new ErrorCode(201, "Order rejected");
   static final ErrorCode NOT_CONNECTED = new ErrorCode(504, "Not connected");
   static final ErrorCode NO_DEFINITIONS = new ErrorCode(200, "No security definition has been found for the request");
   static final ErrorCode COMBO_LEG_REQUIRED = new ErrorCode(324, "The contract is a combo leg");
   static final ErrorCode COMBO_LEG_FAILED = new ErrorCode(325, "Unable to set the combo leg details");

   private final int code;
   private final String text;

   private ErrorCode(int code, String text) {
      this.code = code;
      this.text = text;
   }

   int getCode() {
      return code;
   }

   String getText() {
      return text;
   }

   @Override
   public String toString() {
      return code + " " + text;
   }
}
