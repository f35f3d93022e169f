package ixnorel;

/**
 * The ticks a snapshot sends once each, as bits: bid, ask, last, their sizes, volume, close, and
 * the option computation (tick 13). A snapshot is complete when every tick the record has
 * received has been sent.
 */
final class SnapshotTickMask {
   private SnapshotTickMask() {
   }

   /** The bit of the tick type, or 0 for one a snapshot does not send. */
   static int flagOf(int tickType) {
      switch (tickType) {
         case MessageTypes.BID_SIZE:
         case MessageTypes.BID:
         case MessageTypes.ASK:
         case MessageTypes.ASK_SIZE:
         case MessageTypes.LAST:
         case 5:
         case MessageTypes.VOLUME:
         case MessageTypes.CLOSE:
         case 13:
            return 1 << tickType;
         default:
            return 0;
      }
   }

   /** Every received tick has been sent (and at least one has). */
   static boolean isComplete(int sent, int received) {
      return received != 0 && (sent & received) == received;
   }
}
