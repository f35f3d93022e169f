/*
 * Menu item bound to one column at a time. A null column hides it. Otherwise it shows a delete
 * label built from the column title, and activation removes that column from the table pane's
 * column cache for the table that ColumnMenus returns for the owner.
 */
package trader.common.data.table;

import jclient.ClientApplication;

import jcolumn.Column;

import veldaren.menu.MenuEntry;

import jutils.BaseMenuItem;

/** The menu item that deletes the current column from the table */
class DeleteMenuItem extends BaseMenuItem implements MenuEntry
{
  @Override
  public String getItemName() { return "DeleteMI"; }
  private static final String ITEM_NAME = "DeleteMI";

  public DeleteMenuItem(ColumnMenus outer) {
    this.outer = outer;
    addActionListener(new DeleteItemListener(this));
  }

  public void setColumn(Column column) {
    this.column = column;
    // Refresh right away so that visibility, enabled state and text match the new column.
    refresh();
  }
  private void refresh() {
    if (column != null) {
      setVisible(true);
      // Required columns stay visible but cannot be chosen for deletion.
      setEnabled(column.isRequired() == false);
      setText(ColumnMenus.getDeleteText(column.getTitle()));
    } else {
      setVisible(false);
    }
  }
  private void onDelete() {
    if (column != null) {
      // With no column set there is nothing to remove, so activation does nothing.
      ClientApplication.getInstance().getTablePane().getColumnCache().removeColumn(ColumnMenus.getTable(outer), column);
    }
  }

  /** Lets the item's listener reach onDelete. */
  static void delete(DeleteMenuItem item) {
    // Static bridge that lets the listener added in the constructor reach the private onDelete.
    item.onDelete();
  }

  final ColumnMenus outer;

  private Column column;
}
