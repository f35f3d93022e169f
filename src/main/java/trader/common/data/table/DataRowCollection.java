package trader.common.data.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jclient.ClientDataModel;
import jclient.OrderRow;

import jcolumn.sort.RowComparator;

/**
 * Maintains a collection of rows in row order.
 */
public class DataRowCollection
{
  public static final RowFilter ACCEPT_ALL = new AcceptAllFilter();

  /** Indicates that a row has not been found in the collection */
  public static final int NOT_FOUND = -1;

  public static final int FIRST = 0;

  /** Construct an empty DataRowCollection */
  public DataRowCollection() { }

  /** Return a row from its position (0-based) in the collection, or null if out of range */
  public OrderRow getRow(int index) {
    // Negative and too-large indexes both give null instead of throwing.
    if (index < 0) {
      return null;
    }
    if (index < this.size()) {
      return (OrderRow) rows.get(index);
    }
    return null;
  }

  /** Insert the row at the position indicated (NOT_FOUND appends it) */
  public synchronized int insertRow(OrderRow r1, int index) {
    // NOT_FOUND appends the row; any other index must be from 0 to size, so 0 inserts at the head.
    if (index == NOT_FOUND) {
      index = rows.size();
    }
    rows.add(index, r1);
    return index;
  }

  /** Remove the row from the position indicated (0-based) */
  public synchronized int removeAt(int index) {
    rows.remove(index);
    return index;
  }

  /** Remove the row indicated from the collection */
  public synchronized int remove(OrderRow r1) {
    // Only the first equal row is removed; when the row is absent, NOT_FOUND is returned and
    // nothing changes.
    int index = rows.indexOf(r1);
    if (index != DataRowCollection.NOT_FOUND) {
      removeAt(index);
    }
    return index;
  }

  /** Clear the contents of this DataRowCollection */
  public synchronized void clear() {
    rows.clear();
  }

  /** Get the number of rows in this collection */
  public synchronized int size() {
    return rows.size();
  }

  /** Get the (0-based) position of the row indicated */
  public synchronized int indexOf(OrderRow r1) {
    return rows.indexOf(r1);
  }

  /** Return the contents of this collection in an array*/
  public OrderRow[] toArray() {
    // The array is sized to the current row count, so it holds exactly the rows.
    return (OrderRow[]) rows.toArray(new OrderRow[rows.size()]);
  }

  /** A convenience method that adds all of the contained rows to a 
      ClientDataModel instance */
  public void addAllTo(ClientDataModel model) {
    // The backing list itself is passed, not a copy.
    model.addAll(rows);
  }

  /** Returns an Iterator bound to this DataRowCollection instance */
  public Iterator iterator() {
    // The iterator runs over the live backing list.
    return rows.iterator();
  }

  /** Returns true if this collection contains the indicated row */
  public boolean contains(OrderRow row) {
    return rows.contains(row);
  }

  /**
   * Returns the first row that passes the <tt>filter</tt>, null otherwise
   */
  public synchronized OrderRow findRow(RowFilter filter) {
    // The lock is held for the whole scan, so synchronized adds and removes wait until the scan
    // ends.
    Iterator iter = iterator();
    while (iter.hasNext()) {
      OrderRow dataRow = (OrderRow) iter.next();
      if (filter.accept(dataRow)) {
        return dataRow;
      }
    }
    return null;
  }

  /**
   * Applies the visitor to each row in this DataRowCollection, in collection order.
   *
   * @param visitor the RowVisitor to apply to each row in this DataRowCollection
   */
  public void forEachRow(RowVisitor visitor) {
    Iterator iter = iterator();
    while (iter.hasNext()) {
      OrderRow row = (OrderRow) iter.next();
      visitor.visit(row);
    }
  }

  public void sort(RowComparator comparator) {
    // Sorts the backing list in place; rows that compare equal keep their relative order.
    Collections.sort(rows, comparator);
  }

  @Override
  public String toString() {
    return "DataRowCollection: [" + rows.toString() + "]";
  }

  List rows = new ArrayList();
}
