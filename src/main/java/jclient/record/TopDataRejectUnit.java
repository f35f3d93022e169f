/*
 * Pairs an ErrorCodes key with a list of ids that is sorted at construction, either parsed from
 * text or copied from a collection. Equality and hash use only the key, so two units with the same
 * key but different ids are equal.
 */
package jclient.record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import jclient.ErrorCodes;

import jutils.Logger;

public class TopDataRejectUnit {
   private final ErrorCodes key;
   private final List ids;

   public ErrorCodes getKey() {
      return this.key;
   }

   public List getIds() {
      return this.ids;
   }

   @Override
   public int hashCode() {
      return this.key.hashCode();
   }

   public TopDataRejectUnit(ErrorCodes key, String text) {
      this.key = key;
      List list;
      // With skipChecks off, text that Logger.hasText rejects gives an empty new list and is not
      // parsed; with skipChecks on, the text is always parsed.
      if(!RecordFlags.skipChecks && !Logger.hasText(text)) {
         list = new ArrayList();
      } else {
         list = Logger.parseList(text);
      }

      this.ids = list;
      // The list is sorted in place, so its elements must be mutually comparable or the sort
      // throws.
      Collections.sort(this.ids);
   }

   public TopDataRejectUnit(ErrorCodes key, Collection collection) {
      this.key = key;
      // The ids are copied into a new list before sorting, so the order of the caller's collection
      // stays as it was.
      this.ids = new ArrayList(collection);
      Collections.sort(this.ids);
   }

   @Override
   public boolean equals(Object o) {
      boolean bypass = RecordFlags.skipChecks;
      if(!bypass && o == this) {
         return true;
      } else {
         if(bypass || o instanceof TopDataRejectUnit) {
            TopDataRejectUnit other = (TopDataRejectUnit)o;
            // Keys are compared with ==, by reference, to match hashCode, which hashes only the
            // key.
            return this.key == other.key;
         } else {
            return false;
         }
      }
   }

   @Override
   public String toString() {
      return "TopDataRejectUnit " + this.key.getSymbol() + "@" + this.key.getExchange() + " ids:" + this.ids;
   }
}
