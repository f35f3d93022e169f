package ixnorel;

/**
 * Serves a combo from the definitions its data center holds already (complete, not SMART, no
 * underlying): no definition is asked for again.
 */
class CachedSecDefProcessor {
   private final Connection connection;
   private final Ticker ticker;
   private final ExtendedCombo combo;

   CachedSecDefProcessor(Connection connection, Ticker ticker, ExtendedCombo combo) {
      this.connection = connection;
      this.ticker = ticker;
      this.combo = combo;
   }

   void process() {
      if (!combo.hasValidLegs()) {
         ticker.sendError(Messages.INVALID_COMBO);
         connection.removeTicker(ticker.getTickerId());
         return;
      }
      combo.getDetails().prepareLegs();
      new ComboHandler(connection, ticker, combo).processLegs();
   }
}
