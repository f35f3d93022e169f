package ixnorel;

import java.util.Vector;

/**
 * A message's fields for the log, "|" between them.
 */
final class VectorFormatter {
   private VectorFormatter() {
   }

   static String format(Vector fields) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < fields.size(); i++) {
         if (i > 0) {
            sb.append('|');
         }
         sb.append(fields.get(i));
      }
      return sb.toString();
   }
}
