package ixnorel;

/**
 * Text checks of the request fields.
 */
final class LazyPanel {
   private LazyPanel() {
   }

   /** Null, empty or only white space. */
   static boolean isBlank(String s) {
      return s == null || s.trim().length() == 0;
   }

   static boolean isEmpty(String s) {
      return s == null || s.length() == 0;
   }
}
