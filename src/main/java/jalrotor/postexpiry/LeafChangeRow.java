/*
 * Childless row: its state is always NA, toggle changes nothing, and getChildren returns null.
 * Callers must check for null before iterating its children.
 */
package jalrotor.postexpiry;

import java.util.List;

import jclient.ErrorCodes;

class LeafChangeRow extends AbstractChangeRow
{
   AbstractChangeRow$ExpandState getExpandState()
   {
      return AbstractChangeRow$ExpandState.NA;
   }

   void toggle()
   {
      // cannot be toggled
   }

   List getChildren()
   {
      return null;
   }

   LeafChangeRow(int conId, String name,
      double position, double avgCost, double marketValue,
      ErrorCodes contract, boolean selectable)
   {
      super(conId, name, position, avgCost, marketValue, contract, selectable);
   }
}
