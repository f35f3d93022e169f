/*
 * Base table that, after each table update, calls bind(null, null) on its handler, which must be a
 * ComboTableBinder or the cast fails.
 */
package trader.option.combo;

import javax.swing.JComponent;
import javax.swing.JTable;

import jtable.basic.BaseTable;

class ComboSelectionTable 
  extends BaseTable
{
  ComboSelectionTable(JComponent owner)
  {
    super(owner);
  }
  
  @Override
  protected void updateTable(
    JTable table, boolean changed, boolean fillrow)
  {
    super.updateTable(table, changed, fillrow);
    ((ComboTableBinder) handler)
      .bind(null, null);
  }
}
