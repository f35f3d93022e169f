package ixnorel;

/**
 * Counts a change of the values that come from outside the model: implied volatility, the option
 * and the underlying price.
 */
class OuterValuesChangeDetector extends ChangeDetector {
   boolean watches(int index) {
      return index == 0 || index == 6 || index == 7;
   }
}
