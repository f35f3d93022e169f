package ixnorel;

import jfix.SecurityType;

/**
 * A combo as its definition is looked up: the combo's symbol, exchange and kind.
 */
interface ComboContract {
   String getSymbol();

   String getExchange();

   /** The contract is itself one leg of a combo (a combo of a single leg). */
   boolean isComboLeg();

   SecurityType getSecType();
}
