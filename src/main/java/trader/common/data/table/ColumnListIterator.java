/*
 * Implements ColumnCursor by wrapping an iterator over the ColumnList's backing list, which is
 * reached through ColumnList.columnsOf, and casting each element back to ColumnBinding.
 */
package trader.common.data.table;

import java.util.Iterator;

/** Traverses the bindings of a ColumnList. */
class ColumnListIterator implements ColumnCursor
{
  Iterator iterator;

  final ColumnList list;
  ColumnListIterator(ColumnList list) { 
    this.list = list;
    // The iterator is taken once, so add or moveColumn calls on the list after this can make next
    // fail.
    this.iterator = ColumnList.columnsOf(list).iterator(); 
  }

  public boolean hasNext() { return iterator.hasNext(); }
  public ColumnBinding next() { return (ColumnBinding) iterator.next(); }
}
