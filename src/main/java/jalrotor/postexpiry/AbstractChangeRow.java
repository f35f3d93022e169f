/*
 * Base row of the post-expiry table, holding fixed identity and numeric values. Double.MAX_VALUE
 * marks a missing number, and the format methods turn it into an empty string. Subclasses decide
 * expand state, toggling and children. The shared static mode, read during construction and
 * formatting, chooses between two rules for hasMarketData and for when a market price is shown.
 * getSelectableChildren filters the children down to those with market data.
 */
package jalrotor.postexpiry;

import java.util.ArrayList;
import java.util.List;

import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;
import jclient.record.SnapshotMarketData;

public abstract class AbstractChangeRow {

   abstract AbstractChangeRow$ExpandState getExpandState();
   
   abstract void toggle();
   
   abstract List getChildren();
   
   final private int conId;
   final private String name;
   final private double position;
   final private double avgCost;
   final private double marketValue;
   final private ErrorCodes contract;
   final private boolean hasMarketData;
   final private boolean selectable;

   int getConId() {
      return conId;
   }

   String getName() {
      return name;
   }

   /**
    * With grouping and no decimals, 19876.2345 becomes "19,876"; the separator follows the default
    * locale because no locale is passed.
    */
   String formatPosition() {
      return position != Double.MAX_VALUE
         ? String.format("%,.0f", position)
         : "";
   }

   String formatAvgCost() {
      return avgCost != Double.MAX_VALUE
         ? String.format("%,.0f", avgCost)
         : "";
   }
   
   /**
    * Two decimals here, so 19876.2345 becomes "19,876.23".
    */
   String formatMarketValue() {
      return marketValue != Double.MAX_VALUE
         ? String.format("%,.2f", marketValue)
         : "";
   }
   
   double getPosition() {
      return position;
   }

   double getAvgCost() {
      return avgCost;
   }

   double getMarketValue() {
      return marketValue;
   }
   
   ErrorCodes getContract() {
      return contract;
   }

   boolean hasMarketData() {
      return hasMarketData;
   }

   /**
    * A row with a null contract counts as having market data.
    */
   AbstractChangeRow(int conId, String name,
      double position, double avgCost, double marketValue,
      ErrorCodes contract, boolean selectable)
   {
      // Reading mode once means both branches below see one value for the whole construction.
      int mode = AbstractChangeRow.mode;
      this.conId = conId;
      this.name = name;
      this.position = position;
      this.avgCost = avgCost;
      this.marketValue = marketValue;
      this.contract = contract;
      
      // The null test comes first, so getTypeInfo is never called on a missing contract. In mode 0
      // a contract has market data when its type is not flagged; other modes invert the test.
      if (mode == 0) {
         hasMarketData = (this.contract == null) || !this.contract.getTypeInfo().isFlagged();
      } else {
         hasMarketData = (this.contract == null) || this.contract.getTypeInfo().isFlagged();
      }
      this.selectable = selectable;
   }

   /**
    * Returns null when there is no usable contract, or in mode 0 when the row is not selectable.
    * Returns "" when a contract exists but its snapshot holds the Double.MAX_VALUE sentinel.
    */
   String formatMarketPrice() {
      int mode = AbstractChangeRow.mode;
      if (mode == 0) {
         if (ErrorCodes.isEmpty(contract) || !selectable) {
            return null;
         }
      } else if (ErrorCodes.isEmpty(contract)) {
         return null;
      }
      double marketPrice = contract.getMarketData().getSnapshot()
         .getValue(SnapshotMarketData.MONETARY_MARKET_PRICE, KeepAlivePreference.MANAGED_INTERNALLY);
      return marketPrice != Double.MAX_VALUE
         ? String.format("%,.2f", marketPrice)
         : "";
   }

   /**
    * Prints "19,876.23", "19,876" and "19,876", showing the three patterns used by the formatters.
    */
   public static void main(String[] args) {
      System.out.println(String.format("%,.2f", 19876.2345));
      System.out.println(String.format("%,.0f", 19876.2345));
      System.out.println(String.format("%,d", 19876));
   }

   /**
    * Each child is cast to LeafChangeRow and kept only if hasMarketData is true. Call this only on
    * rows whose getChildren returns a list, since a leaf returns null.
    */
   List getSelectableChildren() {
      List allChildren = getChildren();
      List rv = new ArrayList();
         
      for (LeafChangeRow row : (List<LeafChangeRow>)allChildren) {
         boolean selectable = row.hasMarketData();
         if (selectable) {
            rv.add(row);
         }
      }
      
      return rv;
   }

   /**
    * Shared switch read by every class in this package; 0 selects the full path and any other
    * value takes the shortened branches.
    */
   public static int mode;
}
