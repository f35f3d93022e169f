package ixnorel;

/**
 * The numbers of the messages: the requests an outside program sends (their names for the log),
 * and the messages the API server sends back.
 */
final class MessageTypes {
   /** Requests. */
   static final int REQ_MKT_DATA = 1;
   static final int CANCEL_MKT_DATA = 2;

   /** Messages the server sends: a price tick, a size tick, an error. */
   static final int TICK_PRICE = 1;
   static final int TICK_SIZE = 2;
   static final int ERR_MSG = 4;
   static final int TICK_OPTION_COMPUTATION = 21;
   static final int TICK_GENERIC = 45;
   static final int TICK_STRING = 46;
   static final int TICK_SNAPSHOT_END = 57;
   static final int MARKET_DATA_TYPE = 58;

   /** Tick types of the price and size ticks. */
   static final int BID_SIZE = 0;
   static final int BID = 1;
   static final int ASK = 2;
   static final int ASK_SIZE = 3;
   static final int LAST = 4;
   static final int VOLUME = 8;
   static final int CLOSE = 9;

   private MessageTypes() {
   }

   static String nameOf(int type) {
      switch (type) {
         case REQ_MKT_DATA:
            return "REQ_MKT_DATA";
         case CANCEL_MKT_DATA:
            return "CANCEL_MKT_DATA";
         default:
            return "type " + type;
      }
   }
}
