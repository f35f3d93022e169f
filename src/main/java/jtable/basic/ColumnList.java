package jtable.basic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableColumnModel;

/**
 * Ordered columns of a table. The column model it builds has one TableColumn per column, whose
 * model index is the column's position and whose identifier is the column itself.
 */
public class ColumnList extends ColumnTable implements Iterable<IColumn>, TableStorage {

    private final List<IColumn> columns = new ArrayList<IColumn>();

    public void add(IColumn column) {
        columns.add(column);
    }

    public IColumn get(int index) {
        return columns.get(index);
    }

    public IColumn getColumn(int index) {
        return columns.get(index);
    }

    public void clear() {
        columns.clear();
    }

    public int size() {
        return columns.size();
    }

    public int indexOf(IColumn column) {
        return columns.indexOf(column);
    }

    public Iterator<IColumn> iterator() {
        return columns.iterator();
    }

    public TableColumnModel createColumnModel() {
        return createColumnModel(true);
    }

    /**
     * With onlyShown, columns whose shown() is false are left out.
     */
    public TableColumnModel createColumnModel(boolean onlyShown) {
        return CompleteColumnsTask.createColumnModel(columns, onlyShown);
    }

    public TableColumnModel getColumnModel() {
        return createColumnModel(true);
    }

    public TableColumnModel getColumnConfig() {
        return createColumnModel(false);
    }
}
