package trader.common.data.table;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import jalrotor.AccountScope;

import jclient.OrderRow;
import jclient.Session;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.sort.ColumnSort;
import jcolumn.sort.SortState;

import jtable.layout.LayoutType;

/**
 * A table of data rows. A data table made from a layout is a row model: it keeps its rows, gives
 * their cells by the layout's visible columns and tells its listeners of changes; it is its own
 * table model. A data table made from a model is the view of that model.
 */
public class DataTable extends JTable implements trader.common.data.table.TableModel {

	private final List<OrderRow> rows = new ArrayList<OrderRow>();
	private final List<TableModelListener> modelListeners = new ArrayList<TableModelListener>();
	private final List<Object> rowListeners = new ArrayList<Object>();
	private final Layout layout;
	private final TableSource source;
	private final boolean rowModel;
	private final String tableName;
	private boolean autoRefresh;
	private boolean destroyed;
	private jclient.ClientApplication control;
	private java.awt.Color normalBackground;

	/** The column model answers -1 for an identifier none of its columns has. */
	@Override
	protected javax.swing.table.TableColumnModel createDefaultColumnModel() {
		return new javax.swing.table.DefaultTableColumnModel() {
			@Override
			public int getColumnIndex(Object identifier) {
				for (int i = 0; i < getColumnCount(); i++) {
					if (getColumn(i).getIdentifier().equals(identifier)) {
						return i;
					}
				}
				return -1;
			}
		};
	}

	public DataTable() {
		this.layout = null;
		this.source = null;
		this.rowModel = false;
		this.tableName = null;
	}

	public DataTable(TableModel model, javax.swing.table.TableColumnModel columnModel) {
		super(model, columnModel);
		this.layout = null;
		this.source = null;
		this.rowModel = false;
		this.tableName = null;
	}

	/** A row model whose columns are the layout's visible columns. */
	public DataTable(Layout layout, TableSource source, LayoutType type) {
		this.layout = layout;
		this.source = source;
		this.rowModel = true;
		this.tableName = null;
		setModel(this);
	}

	/** The view of a model. */
	public DataTable(jclient.ClientApplication control, String tableName, String title, TableModel model, TableContext context, veldaren.TableStyles style) {
		super(model);
		if (model instanceof DataTable) {
			setRowSorter(new ShownRowSorter((DataTable) model));
		}
		this.control = control;
		this.layout = null;
		this.source = null;
		this.rowModel = false;
		this.tableName = tableName;
		setName(title);
	}

	/** The application a view is shown in. */
	public jclient.ClientApplication control() {
		return control != null ? control : jclient.ClientApplication.getInstance();
	}

	/**
	 * A right click on the header offers the model's columns to show or hide; the choice is kept
	 * in the column settings.
	 */
	public void addColumnConfigurePopup(final jtable.basic.ColumnSettings settings, pelbetec.selection.Context context) {
		getTableHeader().addMouseListener(new ColumnPopupHandler(this, settings));
	}

	/** Shows the table's background in pink, or in its own color again. */
	public void goPink(boolean pink) {
		if (normalBackground == null) {
			normalBackground = getBackground();
		}
		setBackground(pink ? java.awt.Color.pink : normalBackground);
		repaint();
	}

	/** Selects the cell and starts editing it, as a click of the user would. */
	public void selectCell(int row, int column) {
		if (row < 0 || row >= getRowCount() || column < 0 || column >= getColumnCount()) {
			return;
		}
		changeSelection(row, column, false, false);
		if (isCellEditable(row, column)) {
			editCellAt(row, column);
		}
	}

	/** A click on the first (underlying) column of the row. */
	public void simulateUserClickOnUnderlying(int row) {
		selectCell(row, 0);
	}

	public String getTableName() {
		return tableName;
	}

	public static Session session() {
		return Session.getInstance();
	}

	public AccountScope accountScope() {
		return AccountScope.DEFAULT;
	}

	public boolean isDefaultEditable() {
		return true;
	}

	public TableSource getSource() {
		return source;
	}

	public Layout columnModel() {
		return layout;
	}

	public void setAutoRefresh(boolean autoRefresh) {
		this.autoRefresh = autoRefresh;
	}

	public boolean isAutoRefresh() {
		return autoRefresh;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void destroy() {
		destroyed = true;
		if (rowModel) {
			synchronized (rows) {
				rows.clear();
			}
			modelListeners.clear();
			rowListeners.clear();
		}
	}

	// rows

	public OrderRow rowAt(int index) {
		synchronized (rows) {
			return index >= 0 && index < rows.size() ? rows.get(index) : null;
		}
	}

	/**
	 * Adds the row at start (at the end for -1 or an index past the end) and returns its index; a
	 * row of the same kind and key as one the table holds takes that one's place.
	 */
	public int getRowIndex(OrderRow row, int start) {
		int index;
		if (row.key() != null) {
			synchronized (rows) {
				for (int ix = 0; ix < rows.size(); ix++) {
					OrderRow other = rows.get(ix);
					if (other.getClass() == row.getClass() && row.key().equals(other.key())) {
						rows.set(ix, row);
						index = ix;
						fireTableRowsUpdated(index, index);
						return index;
					}
				}
			}
		}
		synchronized (rows) {
			index = start < 0 || start > rows.size() ? rows.size() : start;
			rows.add(index, row);
		}
		fireRowAdded(row);
		fireTableRowsInserted(index, index);
		return index;
	}

	/**
	 * Puts the row in place of the first row of the placeholder's class that is not itself a
	 * subclass row, or adds it at the end when there is none; returns its index.
	 */
	public int replaceRow(OrderRow placeholder, OrderRow row) {
		int index = -1;
		synchronized (rows) {
			for (int ix = 0; ix < rows.size(); ix++) {
				if (rows.get(ix).getClass() == placeholder.getClass()) {
					index = ix;
					break;
				}
			}
			if (index != -1) {
				rows.set(index, row);
			}
		}
		if (index == -1) {
			return getRowIndex(row, -1);
		}
		fireRowAdded(row);
		fireTableRowsUpdated(index, index);
		return index;
	}

	/** Adds the row at the index, as getRowIndex does. */
	public int addRow(OrderRow row, int index) {
		return getRowIndex(row, index);
	}

	public int findRow(RowFilter filter) {
		synchronized (rows) {
			for (int ix = 0; ix < rows.size(); ix++) {
				if (filter.accept(rows.get(ix))) {
					return ix;
				}
			}
		}
		return -1;
	}

	public OrderRow getRowByIndex(RowFilter filter) {
		return rowAt(findRow(filter));
	}

	public void removeRow(RowFilter filter) {
		int index = findRow(filter);
		if (index == -1) {
			return;
		}
		OrderRow row;
		synchronized (rows) {
			row = rows.remove(index);
		}
		fireRowRemoved(row);
		fireTableRowsDeleted(index, index);
	}

	public void removeMatchingRows(RowFilter filter) {
		List<OrderRow> removed = new ArrayList<OrderRow>();
		synchronized (rows) {
			for (int ix = rows.size() - 1; ix >= 0; ix--) {
				if (filter.accept(rows.get(ix))) {
					removed.add(rows.remove(ix));
				}
			}
		}
		if (!removed.isEmpty()) {
			for (OrderRow row : removed) {
				fireRowRemoved(row);
			}
			fireTableDataChanged();
		}
	}

	public List<OrderRow> getRows() {
		synchronized (rows) {
			return new ArrayList<OrderRow>(rows);
		}
	}

	/** Puts the rows in the comparator's order. */
	public void sortRows(java.util.Comparator comparator) {
		synchronized (rows) {
			Collections.sort(rows, comparator);
		}
	}

	public void visitRows(RowVisitor visitor) {
		List<OrderRow> visited = getRows();
		for (OrderRow row : visited) {
			visitor.visit(row);
		}
		if (visitor instanceof RowVisitors.Clear) {
			synchronized (rows) {
				rows.removeAll(visited);
			}
			for (OrderRow row : visited) {
				fireRowRemoved(row);
			}
			fireTableDataChanged();
		}
	}

	public void updateRows(RowUpdater updater) {
		updater.update(getRows());
	}

	/**
	 * Visits each row and returns, in an array of the given array's type, the rows the visitor
	 * accepts (every row when the visitor is not also a filter).
	 */
	public Object[] collectRows(RowVisitor visitor, Object[] type) {
		List<OrderRow> result = new ArrayList<OrderRow>();
		for (OrderRow row : getRows()) {
			if (visitor instanceof RowFilter && !((RowFilter) visitor).accept(row)) {
				continue;
			}
			if (!type.getClass().getComponentType().isInstance(row)) {
				continue;
			}
			visitor.visit(row);
			result.add(row);
		}
		return result.toArray((Object[]) Array.newInstance(type.getClass().getComponentType(), result.size()));
	}

	/** A row model shows every row; one that hides some says which. */
	public boolean isRowShown(int index) {
		return true;
	}

	public void runLater(Runnable task) {
		SwingUtilities.invokeLater(task);
	}

	// row listeners: told of the market data rows added to and removed from a row model

	public void addRowListener(Object listener) {
		rowListeners.add(listener);
	}

	public void removeRowListener(Object listener) {
		rowListeners.remove(listener);
	}

	private void fireRowAdded(OrderRow row) {
		if (!(row instanceof jclient.MarketDataRow)) {
			return;
		}
		for (Object listener : new ArrayList<Object>(rowListeners)) {
			if (listener instanceof jtable.basic.RowListener) {
				((jtable.basic.RowListener) listener).onRowAdded(row);
			}
		}
	}

	private void fireRowRemoved(OrderRow row) {
		if (!(row instanceof jclient.MarketDataRow)) {
			return;
		}
		for (Object listener : new ArrayList<Object>(rowListeners)) {
			if (listener instanceof jtable.basic.RowListener) {
				((jtable.basic.RowListener) listener).onRowRemoved(row);
			}
		}
	}

	// columns

	public Column columnAt(int column, int row) {
		if (layout == null) {
			return null;
		}
		List<Column> columns = layout.getVisibleColumns();
		return column >= 0 && column < columns.size() ? columns.get(column) : null;
	}

	public boolean isColumnEnabled(int column) {
		return columnAt(column, -1) != null;
	}

	private SortState sortState;

	public void setSortState(SortState sortState) {
		this.sortState = sortState;
	}

	public SortState getSortState() {
		return sortState;
	}

	public ColumnSort getColumnSortModel(int column) {
		Column col = columnAt(column, -1);
		return col instanceof ColumnSort ? (ColumnSort) col : ColumnSort.NONE;
	}

	public boolean isColumnSortable(int column) {
		return isColumnEnabled(column);
	}

	protected jtable.basic.RowRenderer createRowRenderer() {
		return null;
	}

	// the table model of a row model

	@Override
	public int getRowCount() {
		if (!rowModel) {
			return super.getRowCount();
		}
		synchronized (rows) {
			return rows.size();
		}
	}

	@Override
	public int getColumnCount() {
		if (!rowModel) {
			return super.getColumnCount();
		}
		return layout == null ? 0 : layout.getVisibleColumns().size();
	}

	@Override
	public String getColumnName(int column) {
		if (!rowModel) {
			return super.getColumnName(column);
		}
		Column col = columnAt(column, -1);
		return col == null ? "" : col.getHeaderText();
	}

	@Override
	public Class<?> getColumnClass(int column) {
		if (!rowModel) {
			return super.getColumnClass(column);
		}
		return Object.class;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		if (!rowModel) {
			return super.isCellEditable(row, column);
		}
		Column col = columnAt(column, row);
		OrderRow r = rowAt(row);
		// a column that takes input says so itself; the table's default does not forbid it
		return col != null && r != null && col.isEditable(null, r);
	}

	@Override
	public Object getValueAt(int row, int column) {
		if (!rowModel) {
			return super.getValueAt(row, column);
		}
		OrderRow r = rowAt(row);
		Column col = columnAt(column, row);
		return r == null || col == null ? null : col.valueOf(r);
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		if (!rowModel) {
			super.setValueAt(value, row, column);
			return;
		}
		OrderRow r = rowAt(row);
		Column col = columnAt(column, row);
		Object c = col;
		if (r != null && c instanceof jtable.basic.EditableColumn) {
			((jtable.basic.EditableColumn) c).setValue(null, r, value);
			fireTableRowsUpdated(row, row);
		} else if (r != null && c instanceof ValueColumn) {
			((ValueColumn) c).setValue(r, value);
			fireTableRowsUpdated(row, row);
		}
	}

	public void addTableModelListener(TableModelListener listener) {
		if (listener != this) {
			modelListeners.add(listener);
		}
	}

	public void removeTableModelListener(TableModelListener listener) {
		modelListeners.remove(listener);
	}

	public void fireTableChanged(TableModelEvent event) {
		for (TableModelListener listener : new ArrayList<TableModelListener>(modelListeners)) {
			listener.tableChanged(event);
		}
		if (getModel() == this) {
			super.tableChanged(event);
		}
	}

	public void fireTableStructureChanged() {
		fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
	}

	public void fireTableDataChanged() {
		fireTableChanged(new TableModelEvent(this));
	}

	public void fireTableRowsInserted(int first, int last) {
		fireTableChanged(new TableModelEvent(this, first, last, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	}

	public void fireTableRowsUpdated(int first, int last) {
		fireTableChanged(new TableModelEvent(this, first, last, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
	}

	public void fireTableRowsDeleted(int first, int last) {
		fireTableChanged(new TableModelEvent(this, first, last, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
	}

	private final java.util.Map<jtable.overline.OverlineDataType, jtable.overline.OverlineModel> overlines = new java.util.HashMap<jtable.overline.OverlineDataType, jtable.overline.OverlineModel>();

	private jtable.overline.OverlineModel overlineModel(jtable.overline.OverlineDataType type) {
		synchronized (overlines) {
			jtable.overline.OverlineModel model = overlines.get(type);
			if (model == null) {
				model = this instanceof feature.mdbuttons.OverlineTable ? ((feature.mdbuttons.OverlineTable) this).createOverlineModel(type) : new jtable.overline.OverlineModel(type);
				overlines.put(type, model);
			}
			return model;
		}
	}

	/** The row shows the line over it for the kind of data. */
	public boolean isOverlineEnabled(jtable.jtsrow.TableRow row, jtable.overline.OverlineDataType type) {
		return overlineModel(type).isEnabled(row);
	}

	public void setOverlineEnabled(jtable.jtsrow.TableRow row, jtable.overline.OverlineDataType type, boolean enabled) {
		overlineModel(type).setEnabled(row, enabled);
		repaint();
	}

	private boolean hasOverline(Object row) {
		synchronized (overlines) {
			for (jtable.overline.OverlineModel model : overlines.values()) {
				if (model.isEnabled(row)) {
					return true;
				}
			}
		}
		return false;
	}

	/** A row with a line over it is drawn with a line along its top. */
	public java.awt.Component prepareRenderer(javax.swing.table.TableCellRenderer renderer, int row, int column) {
		java.awt.Component c = super.prepareRenderer(renderer, row, column);
		if (c instanceof javax.swing.JComponent && getModel() instanceof DataTable && !overlines.isEmpty()) {
			OrderRow data = ((DataTable) getModel()).rowAt(convertRowIndexToModel(row));
			((javax.swing.JComponent) c).setBorder(data != null && hasOverline(data) ? javax.swing.BorderFactory.createMatteBorder(1, 0, 0, 0, java.awt.Color.gray) : null);
		}
		return c;
	}

	/** Selects the rows in a view; rows it does not show are left out. */
	public void setSelectedDataRows(OrderRow[] selected) {
		clearSelection();
		if (!(getModel() instanceof DataTable)) {
			return;
		}
		DataTable model = (DataTable) getModel();
		for (int i = 0; i < selected.length; i++) {
			int index = model.getRows().indexOf(selected[i]);
			if (index != -1) {
				int viewRow = convertRowIndexToView(index);
				if (viewRow >= 0) {
					addRowSelectionInterval(viewRow, viewRow);
				}
			}
		}
	}

	/** The rows selected in a view, in the order of the view. */
	public OrderRow[] getSelectedDataRows() {
		int[] selected = getSelectedRows();
		TableModel model = getModel();
		List<OrderRow> result = new ArrayList<OrderRow>();
		for (int ix = 0; ix < selected.length; ix++) {
			int modelRow = convertRowIndexToModel(selected[ix]);
			if (model instanceof DataTable) {
				OrderRow row = ((DataTable) model).rowAt(modelRow);
				if (row != null) {
					result.add(row);
				}
			}
		}
		return result.toArray(new OrderRow[result.size()]);
	}

	public OrderRow getSelectedDataRow() {
		OrderRow[] selected = getSelectedDataRows();
		return selected.length == 0 ? null : selected[0];
	}

	/** The selected rows: of this view, or for a row model of the first view that shows it. */
	public List<OrderRow> getSelectedRowList() {
		if (rowModel) {
			for (TableModelListener listener : new ArrayList<TableModelListener>(modelListeners)) {
				if (listener instanceof DataTable && ((DataTable) listener).getModel() == this) {
					return ((DataTable) listener).getSelectedRowList();
				}
			}
			return Collections.emptyList();
		}
		return Collections.unmodifiableList(java.util.Arrays.asList(getSelectedDataRows()));
	}
}
