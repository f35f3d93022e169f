package ixnorel;

import java.util.function.Consumer;

import jsecdef.SecurityDefinition;

/**
 * Takes the combo leg details found for a combo's definition and applies them: the details go to
 * the program under the request's id (a contract data message: conid, symbol, type, exchange,
 * currency).
 */
class PriorityComparator implements Consumer<SecurityDefinition> {
   static final int CONTRACT_DATA = 10;

   private final ComboValidationProcessor processor;
   private final ComboContract contract;

   PriorityComparator(ComboValidationProcessor processor, ComboContract contract) {
      this.processor = processor;
      this.contract = contract;
   }

   public void accept(SecurityDefinition def) {
      CompletionLatch details = new CompletionLatch(CONTRACT_DATA, Integer.valueOf(def.getConid()), def.getSymbol(),
            String.valueOf(def.getSecType()), def.getExchange(), def.getCurrency());
      processor.getConnection().logMessage("Combo leg details of " + contract + ": " + def.getConid(), 5);
      ComboValidationProcessor.applyComboLeg(processor, details, processor.getConnection().isActive());
   }
}
