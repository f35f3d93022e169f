package trader.common.data.table;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientApplication;

import jcolumn.Column;
import jcolumn.ColumnCondition;
import jcolumn.Columns;
import jcolumn.Layout;

/**
 * Maintains a list of ColumnBindings. Differs from a TableColumnModel because it is 
 * not a model for any type of GUI component.
 */
public class ColumnList
{
  private List columns = new ArrayList();

  public static final int START_INDEX = 0;

  /** Returns the number of columns */
  public int size() {
    return columns.size();
  }

  /** Returns the column at 'index'. Throws IndexOutOfBoundsException if not a valid index. */
  public ColumnBinding get(int index) {
    return (ColumnBinding) columns.get(index);
  }

  /** Returns a cursor for iterating though the contained ColumnBindings */
  public ColumnCursor cursor() {
    return new ColumnListIterator(this);
  }

  /** Adds a binding to the end of the list. */
  public synchronized void add(ColumnBinding binding) {
    columns.add(binding);
  }

  /** Move the Column with the given index from its current position to the head (or tail) of the ColumnList. */
  public synchronized void moveColumn(int index, boolean atTail) {
    // Finds the binding by its column index, not by its position in this list; if no binding has
    // that index the list is left unchanged.
    ColumnCursor iter = cursor();
    ColumnBinding b = null;
    while (iter.hasNext()) {
      ColumnBinding c = iter.next();
      if (c.getColumnIndex() == index) {
        b = c;
        break;
      }
    }
    if (b != null) {
      // Removed before being re-added so the binding appears only once; a head insert shifts every
      // other binding one place later.
      columns.remove(b);
      if (atTail) {
        columns.add(b);
      } else {
        columns.add(0, b);
      }
    }
  }

  /**
   * Creates a pair of ColumnLists, 1 for the source and 1 for the target of the layout. Each accepted
   * column gets one binding in each list, and the two bindings are linked to each other.
   */
  public static ColumnList[] createPair(ClientApplication app, Layout layout, boolean requireChecked, ColumnCondition condition) {
    ColumnList[] listsOut = new ColumnList[2];
    listsOut[0] = new ColumnList();
    listsOut[1] = new ColumnList();

    // Add the accepted columns to both lists
    boolean primaryDirty = false;
    Columns columnsIn = layout.getColumns();
    int nc = columnsIn.size();
    for (int i = 0; i < nc; i++) {
      if (condition.accept(columnsIn.getColumn(i))) {
        Column c = columnsIn.getColumn(i);
        ColumnBinding b1 = new ColumnBinding(app, c, layout);
        ColumnBinding b2 = new ColumnBinding(app, c, layout);
        // The two bindings point at each other, so either one can reach its counterpart in the
        // other list.
        b1.setPartner(b2);
        b2.setPartner(b1);

        listsOut[0].add(b1);
        listsOut[1].add(b2);

        // Collected across all accepted columns so the primary columns are updated at most once,
        // after both lists are filled.
        primaryDirty |= Layout.isPrimary(c);
      }
    }
    if (primaryDirty) {
      app.updatePrimaryColumns();
    }
    return listsOut;
  }

  /** Create a list of bindings for the accepted columns in layout */
  public static ColumnList fromLayout(ClientApplication app, Layout layout, boolean requireChecked, ColumnCondition condition) {
    ColumnList newList = new ColumnList();
    newList.addColumns(app, layout.getColumns(), requireChecked, condition, layout);
    return newList;
  }

  /** Add the Columns to the column list */
  public void addColumns(ClientApplication app, Columns columnsIn, boolean requireChecked,
      ColumnCondition condition, Layout layout)
  {
    boolean primaryDirty = false;
    // Each accepted column is appended after the bindings already present; duplicates are not
    // checked.
    for (int j = 0, nc = columnsIn.size(); j < nc; j++) {
      if (condition.accept(columnsIn.getColumn(j))) {
        Column c2 = columnsIn.getColumn(j);
        add(new ColumnBinding(app, c2, layout));
        primaryDirty |= Layout.isPrimary(c2);
      }
    }
    if (primaryDirty) {
      app.updatePrimaryColumns();
    }
  }

  /** Gives ColumnListIterator access to the backing list */
  static List columnsOf(ColumnList list) {
    // Returns the live backing list, not a copy.
    return list.columns;
  }
}
