package portfolio;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JTable;

import jtable.row.RowTreeModel;

/**
 * The rows chosen in a portfolio's table, by key, so the choice outlives a rebuild of the rows.
 */
class FilterConfigPanel {

  private final ErrorCodesManager portfolio;

  FilterConfigPanel(ErrorCodesManager portfolio, Object settings) {
    this.portfolio = portfolio;
  }

  Set getSelection() {
    Set keys = new HashSet();
    JTable table = portfolio.getTable();
    RowTreeModel model = portfolio.getRowModel();
    int[] rows = table.getSelectedRows();
    for (int i = 0; i < rows.length; i++) {
      if (rows[i] < model.getRowCount()) {
        keys.add(RowTreeModel.keyOf(model.getRowAt(rows[i])));
      }
    }
    return keys;
  }

  void setSelection(Set keys) {
    JTable table = portfolio.getTable();
    RowTreeModel model = portfolio.getRowModel();
    table.clearSelection();
    if (keys == null) {
      return;
    }
    for (int i = 0; i < model.getRowCount(); i++) {
      if (keys.contains(RowTreeModel.keyOf(model.getRowAt(i)))) {
        table.addRowSelectionInterval(i, i);
      }
    }
  }
}
