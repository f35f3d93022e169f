package ixnorel;

/**
 * Hands the result of a combo's contract check back to its market data request, which then asks
 * for the combo's definitions.
 */
class ComboSecDefCallback implements HideColumnsTransition {
   private final ComboMarketDataRequest request;

   ComboSecDefCallback(ComboMarketDataRequest request) {
      this.request = request;
   }

   public void forward(boolean fromCache) {
      ComboMarketDataRequest.requestComboFor(request, fromCache);
   }
}
