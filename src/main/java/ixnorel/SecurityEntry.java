package ixnorel;

import jsecdef.SecurityDefinition;

/**
 * A definition (or the combo looked for) as an entry ordered by symbol, then exchange, so the
 * combo's definition is found by a binary search.
 */
class SecurityEntry implements Comparable<SecurityEntry> {
   private final SecurityDefinition definition;
   private final String symbol;
   private final String exchange;
   private final ResultCallback callback;

   SecurityEntry(SecurityDefinition definition, ResultCallback callback) {
      this.definition = definition;
      this.symbol = definition.getSymbol();
      this.exchange = definition.getExchange();
      this.callback = callback;
   }

   SecurityEntry(ComboContract contract, ResultCallback callback) {
      this.definition = null;
      this.symbol = contract.getSymbol();
      this.exchange = contract.getExchange();
      this.callback = callback;
   }

   SecurityDefinition getDefinition() {
      return definition;
   }

   public int compareTo(SecurityEntry other) {
      int c = compare(symbol, other.symbol);
      if (c == 0) {
         c = compare(exchange, other.exchange);
      }
      if (c == 0 && definition != null && other.definition != null) {
         callback.onResult("Definition " + definition.getConid() + " matches " + symbol + " on " + exchange);
      }
      return c;
   }

   private static int compare(String a, String b) {
      if (a == null) {
         return b == null ? 0 : -1;
      }
      return b == null ? 1 : a.compareTo(b);
   }
}
