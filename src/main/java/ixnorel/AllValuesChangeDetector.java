package ixnorel;

/**
 * Counts a change of any of the option computation's values.
 */
class AllValuesChangeDetector extends ChangeDetector {
   boolean watches(int index) {
      return true;
   }
}
