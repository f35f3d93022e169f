package jclient.popup;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import jclient.CustomTable;
import jclient.ErrorCodes;
import jclient.OrderRow;

import jcolumn.Column;

import jtable.basic.TableCellModel;

/**
 * The context menu of a table: right click on a cell offers the sort of its column (the order
 * toggles once the table is sorted on it), the column's filter, the what-if of the row's contract
 * and the column's help.
 */
public class PopupTrigger {
	private final CustomTable table;
	private int sortedColumn = -1;
	private SortType sortedType;
	private int menuRow = -1;

	public PopupTrigger() {
		this(null);
	}

	public PopupTrigger(CustomTable table) {
		this.table = table;
	}

	/** Opens the context menu on the table's popup trigger. */
	public static PopupTrigger install(CustomTable table) {
		PopupTrigger trigger = new PopupTrigger(table);
		table.addMouseListener(new PopupTriggerAdapter(trigger));
		return trigger;
	}

	public void handleMouse(MouseEvent e) {
		boolean rightRelease = e.getID() == MouseEvent.MOUSE_RELEASED && SwingUtilities.isRightMouseButton(e);
		if (table == null || !(e.isPopupTrigger() || rightRelease)) {
			return;
		}
		int column = table.columnAtPoint(e.getPoint());
		if (column < 0) {
			return;
		}
		menuRow = table.rowAtPoint(e.getPoint());
		createMenu(table.convertColumnIndexToModel(column)).show(e.getComponent(), e.getX(), e.getY());
	}

	/** The column of the table's model at the index, or null. */
	public Column columnAt(int modelColumn) {
		TableModel model = table.getModel();
		if (model instanceof TableCellModel) {
			Object column = ((TableCellModel) model).getColumn(modelColumn, -1);
			return column instanceof Column ? (Column) column : null;
		}
		return null;
	}

	/** The contract of the row at the view index, or null. */
	public ErrorCodes contractAt(int viewRow) {
		if (viewRow < 0 || viewRow >= table.getRowCount() || !(table.getModel() instanceof TableCellModel)) {
			return null;
		}
		Object row = ((TableCellModel) table.getModel()).getRowAt(table.convertRowIndexToModel(viewRow), 0);
		return row instanceof OrderRow ? ((OrderRow) row).errorCodes() : null;
	}

	/** Ascending, unless the table was last sorted ascending on the column. */
	public SortType nextSort(int modelColumn) {
		if (sortedColumn == modelColumn && sortedType == SortType.ASCENDING) {
			return SortType.DESCENDING;
		}
		return SortType.ASCENDING;
	}

	public JPopupMenu createMenu(int modelColumn) {
		Column column = columnAt(modelColumn);
		JPopupMenu menu = new JPopupMenu();
		SortMenu sort = new SortMenu(nextSort(modelColumn));
		sort.update(table, column);
		JMenuItem apply = new JMenuItem(sort.getText());
		apply.addActionListener(e -> sort(modelColumn, sort.getSortType()));
		sort.add(apply);
		menu.add(sort);
		FilterMenu filter = new FilterMenu();
		filter.update(table, column);
		menu.add(filter);
		menu.add(new WhatIfMenu(contractAt(menuRow)));
		ErrorCodes rowContract = contractAt(menuRow);
		if (rowContract != null) {
			JMenuItem chart = new JMenuItem("Chart");
			chart.addActionListener(e -> com.ib.chart.ChartWindow.open(rowContract));
			menu.add(chart);
		}
		ShowHelpMenuItem help = new ShowHelpMenuItem();
		help.setHelpColumn(column);
		menu.add(help);
		return menu;
	}

	/** Sorts the table's rows on the text the column shows for them, in the order. */
	public void sort(int modelColumn, SortType type) {
		TableCellModel model = (TableCellModel) table.getModel();
		int view = table.convertColumnIndexToView(modelColumn);
		List rows = model.getRows();
		final Map<Object, String> keys = new IdentityHashMap<Object, String>();
		for (int i = 0; i < rows.size(); i++) {
			int row = table.convertRowIndexToView(i);
			keys.put(rows.get(i), view < 0 ? "" : row < 0 ? String.valueOf(table.getModel().getValueAt(i, modelColumn)) : cellText(row, view));
		}
		int sign = type == SortType.DESCENDING ? -1 : 1;
		rows.sort((a, b) -> compareText(keys.get(a), keys.get(b), sign));
		sortedColumn = modelColumn;
		sortedType = type;
		model.fireTableDataChanged();
	}

	private String cellText(int row, int view) {
		Component cell = table.prepareRenderer(table.getCellRenderer(row, view), row, view);
		return cell instanceof JLabel ? ((JLabel) cell).getText() : String.valueOf(table.getValueAt(row, view));
	}

	/**
	 * Numbers compare by value (a sign, grouping or percent sign does not matter), other text
	 * alphabetically, in the order of the sign (1 ascending, -1 descending); empty last either way.
	 */
	static int compareText(String a, String b, int sign) {
		boolean emptyA = a == null || a.trim().isEmpty();
		boolean emptyB = b == null || b.trim().isEmpty();
		if (emptyA || emptyB) {
			return Boolean.compare(emptyA, emptyB);
		}
		Double x = number(a);
		Double y = number(b);
		if (x != null && y != null) {
			return sign * Double.compare(x, y);
		}
		return sign * a.compareToIgnoreCase(b);
	}

	private static Double number(String text) {
		try {
			return Double.valueOf(text.trim().replace(",", "").replace("+", "").replace("%", ""));
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
