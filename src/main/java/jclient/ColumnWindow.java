/*
 * Owned window that carries a column and its index as plain fields set from outside.
 */
package jclient;

import java.awt.Window;

import jcolumn.Column;
import veldaren.window.OwnedWindow;

public class ColumnWindow
    extends OwnedWindow {

  /**
   * The index and the column are independent; neither setter updates the other.
   */
  private int columnIndex;
  private Column column;

  public int getColumnIndex() {
    return columnIndex;
  }

  public Column getColumn() {
    return column;
  }

  public void setColumnIndex(int columnIndex) {
    this.columnIndex = columnIndex;
  }

  public void setColumn(Column column) {
    this.column = column;
  }

  public ColumnWindow(Window owner) {
    super(owner);

  }

    public <R> R setVisible(boolean a0) {
        return null;
    }
}
