package jalrotor.postexpiry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import ji18n.Language;

/**
 * The rows of the post-expiry table: each group's row, followed by its children while it is
 * expanded.
 */
class ChangeTableModel extends AbstractTableModel {

   private static final String[] COLUMNS = { "Contract", "Position", "Market_Price", "Avg_Cost", "Market_Value" };

   private final List topRows = new ArrayList();
   private final List rows = new ArrayList();

   void setRows(List groupRows) {
      topRows.clear();
      topRows.addAll(groupRows);
      layoutRows();
   }

   /** An expandable row opens or closes its children. */
   void toggle(int row) {
      AbstractChangeRow r = getRow(row);
      if (r.getExpandState() != AbstractChangeRow$ExpandState.NA) {
         r.toggle();
         layoutRows();
      }
   }

   private void layoutRows() {
      rows.clear();
      for (Iterator i = topRows.iterator(); i.hasNext();) {
         AbstractChangeRow r = (AbstractChangeRow) i.next();
         rows.add(r);
         if (r.getExpandState() == AbstractChangeRow$ExpandState.EXPANDED && r.getChildren() != null) {
            rows.addAll(r.getSelectableChildren());
         }
      }
      fireTableDataChanged();
   }

   AbstractChangeRow getRow(int row) {
      return (AbstractChangeRow) rows.get(row);
   }

   /** The first row of the contract, or -1. */
   int indexOfContract(int conId) {
      for (int i = 0; i < rows.size(); i++) {
         if (getRow(i).getConId() == conId) {
            return i;
         }
      }
      return -1;
   }

   public int getRowCount() {
      return rows.size();
   }

   public int getColumnCount() {
      return COLUMNS.length;
   }

   public String getColumnName(int column) {
      return Language.get(COLUMNS[column]);
   }

   public Object getValueAt(int row, int column) {
      AbstractChangeRow r = getRow(row);
      switch (column) {
         case 0:
            return r.getName();
         case 1:
            return r.formatPosition();
         case 2:
            return r.formatMarketPrice();
         case 3:
            return r.formatAvgCost();
         default:
            return r.formatMarketValue();
      }
   }
}
