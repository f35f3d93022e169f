package ixnorel;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines logged about one incoming message.
 */
class LogEntry {
   private final List<String> lines = new ArrayList<String>();

   LogEntry(String text) {
      lines.add(text);
   }

   void add(String text) {
      lines.add(text);
   }

   List<String> getLines() {
      return lines;
   }

   @Override
   public String toString() {
      return String.join(" ", lines);
   }
}
