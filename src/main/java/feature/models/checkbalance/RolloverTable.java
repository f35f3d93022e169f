/*
 * Grid table that can't be edited and whose rows can't be selected, and that draws every button
 * cell in its rollover look.
 */
package feature.models.checkbalance;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.table.TableColumnModel;

import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

@SuppressWarnings("serial")
class RolloverTable extends GridTable {
  final ModelBalancePanel owner;

  RolloverTable(ModelBalancePanel owner, TableCellModel model, TableColumnModel columns) {
    super(model, columns);

    this.owner = owner;
  }

  @Override
  public boolean isReadOnly() {
    return true;
  }

  @Override
  public boolean isRowSelectable(int rowCount) {
    return false;
  }

  @Override
  protected void decorate(Component displayer) {
    // Setting rollover on the button's model makes it render as if the pointer were over it; other
    // components are left unchanged.
    if (displayer instanceof JButton) {
      ((JButton) displayer).getModel().setRollover(true);
    }
  }

}
