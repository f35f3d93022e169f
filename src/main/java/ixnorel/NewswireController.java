package ixnorel;

/**
 * Notices the API server sends an outside program beside its answers: the code and the text.
 */
final class NewswireController {
   static final NewswireController SUBSCRIBED = new NewswireController(399, "Market data for the order's contract was requested");
   static final NewswireController WARNING = new NewswireController(398, "{0}");
   static final NewswireController NOTICE = new NewswireController(397, "{0}");
   static final NewswireController CACHED_DATA = new NewswireController(NOTICE.code, "Cached market data: {0}");

   private final int code;
   private final String text;

   private NewswireController(int code, String text) {
      this.code = code;
      this.text = text;
   }

   /** This notice with {0} filled by the text. */
   NewswireController withText(String value) {
      return new NewswireController(code, java.text.MessageFormat.format(text, value));
   }

   /** This notice with {0} filled by the tag's text, formatted with the arguments. */
   NewswireController withTag(trader.common.tag.ColumnTag tag, String[] args) {
      return withText(tag.format(args));
   }

   /** This notice with the quote's bid, ask and last as its text. */
   CompletionLatch of(jclient.MarketData data) {
      return withText("bid " + text(data.hasBid(), data.getBid()) + " ask " + text(data.hasAsk(), data.getAsk()) + " last "
            + text(data.hasLast(), data.getLast())).toMessage();
   }

   private static String text(boolean has, double value) {
      return has ? String.valueOf(value) : "-";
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
