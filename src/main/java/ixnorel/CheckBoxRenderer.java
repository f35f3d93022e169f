package ixnorel;

/**
 * Holds the static flag the request classes of this package read and never set.
 */
final class CheckBoxRenderer {
   static int controlFlag;

   private CheckBoxRenderer() {
   }
}
