package portfolio;

import javax.swing.JTable;

import jtable.row.RowTreeModel;

/**
 * The table of a portfolio; a changed structure makes the next data change resize the columns.
 */
public class PortfolioTable extends JTable {

  private boolean structureChanged;

  PortfolioTable(RowTreeModel model) {
    super(model);
    setAutoCreateRowSorter(false);
    setFillsViewportHeight(true);
  }

  public void setStructureChanged(boolean changed) {
    structureChanged = changed;
    if (changed) {
      ((RowTreeModel) getModel()).fireTableStructureChanged();
      structureChanged = false;
    }
  }

  public boolean isStructureChanged() {
    return structureChanged;
  }
}
