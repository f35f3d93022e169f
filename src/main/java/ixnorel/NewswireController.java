package ixnorel;

/**
 * Notices the API server sends an outside program beside its answers: the code and the text.
 */
final class NewswireController {
   static final NewswireController SUBSCRIBED = new NewswireController(399, "Market data for the order's contract was requested");

   private final int code;
   private final String text;

   private NewswireController(int code, String text) {
      this.code = code;
      this.text = text;
   }

   int getCode() {
      return code;
   }

   String getText() {
      return text;
   }

   CompletionLatch toMessage() {
      return new CompletionLatch(MessageTypes.ERR_MSG, Integer.valueOf(code), text);
   }
}
