package feature.yieldoptimizer.tables;

import javax.swing.table.TableColumnModel;

import jclient.CustomTable;
import jclient.GridCellPanel;

/** The table of a ticker request grid, in which the maximizer selects a row. */
public class MaximizerSBLTable extends CustomTable
{
   public MaximizerSBLTable(GridCellPanel in_page, TableColumnModel in_columnModel)
   {
      super(in_page, in_page, in_columnModel);
      in_page.setTable(this);
   }

   /** Selects the row and scrolls to it; a row the model does not hold is ignored. */
   public void showRow(TickerRow in_row)
   {
      int in_index = page().indexOf(in_row);
      if (in_index < 0)
      {
         return;
      }
      int in_view = convertRowIndexToView(in_index);
      setRowSelectionInterval(in_view, in_view);
      scrollRectToVisible(getCellRect(in_view, 0, true));
   }
}
