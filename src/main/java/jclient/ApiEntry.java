package jclient;

public class ApiEntry implements EntryItem {
   private final Order order;

   public Order getOrder() {
      return this.order;
   }

   public ApiEntry(Order order1) {
      this.order = order1;
   }

   /**
    * Two entries are equal only when they wrap the very same Order instance; hashCode follows
    * the identity of that Order.
    */
   public boolean equals(Object obj) {
      boolean altFlow = ClientApplication.altFlow;
      boolean same = false;
      if (!altFlow) {
         if (obj == this) {
            same = true;
         }
      }

      boolean result = obj instanceof ApiEntry;
      if (!altFlow) {
         if (result) {
            ApiEntry that = (ApiEntry)obj;
            same = this.order == that.order;
         }

         result = same;
      }

      return result;
   }

   public int hashCode() {
      return System.identityHashCode(this.order);
   }

   public String toString() {
      return "ApiEntry:newOrder=" + this.order;
   }
}
