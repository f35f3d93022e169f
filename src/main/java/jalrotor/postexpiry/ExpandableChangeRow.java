/*
 * Parent row that carries a children list and a mutable expand state. ContractGroup.buildRows
 * chooses NA, COLLAPSED or a childless single row, and toggle moves the state when the user opens
 * or closes the row.
 */
package jalrotor.postexpiry;

import java.util.List;

import jclient.ErrorCodes;

class ExpandableChangeRow extends AbstractChangeRow
{
   private AbstractChangeRow$ExpandState expandState;
   final private List children;

   AbstractChangeRow$ExpandState getExpandState()
   {
      return expandState;
   }

   List getChildren()
   {
      return children;
   }

   ExpandableChangeRow(
      int conId, String name, double position, double avgCost, double marketValue,
      ErrorCodes contract, boolean selectable,
      AbstractChangeRow$ExpandState expandState, List children)
   {
      super(conId, name, position, avgCost, marketValue, contract, selectable);
      this.expandState = expandState;
      this.children = children;
   }

   /**
    * In mode 0, toggle switches between COLLAPSED and EXPANDED. In other modes a COLLAPSED row
    * falls into the EXPANDED case and ends COLLAPSED again. NA never changes.
    */
   void toggle()
   {
      switch (expandState) {
         case COLLAPSED:
            expandState = AbstractChangeRow$ExpandState.EXPANDED;
            if (AbstractChangeRow.mode == 0) break;
            // otherwise falls through
         case EXPANDED:
            expandState = AbstractChangeRow$ExpandState.COLLAPSED;
            break;
         default:
            break;
      }
   }
}
