package feature.configure.data_holders.layout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

import jclient.popup.LayoutConfigPanel;

import jcolumn.Column;
import jcolumn.Columns;

/**
 * What the column chooser does with the rows of its column list: fill it, open or close a group,
 * show a group's advanced columns, open or close all groups.
 */
public final class ColumnListActions {
	private ColumnListActions() {
	}

	/** The column list of a chooser. */
	public static ArrayList create(LayoutConfigPanel host) {
		return new ColumnItemList(host);
	}

	/** Lists the columns: by group when each is in exactly one, else flat. */
	public static void fill(ArrayList list, Columns columns) {
		((ColumnItemList) list).updateFromColumns(columns, false);
	}

	/** The column a row stands for, or null for a group or "more" row. */
	public static Column getColumn(Object row) {
		return row instanceof ColumnHolder ? ((ColumnHolder) row).getColumn() : null;
	}

	/**
	 * A click on a row: a group row opens or closes the group, a "more" row shows or hides its
	 * group's advanced columns. Returns false for a column row.
	 */
	public static boolean click(ArrayList list, Object row) {
		ColumnItemList items = (ColumnItemList) list;
		if (row instanceof ColumnNode) {
			ColumnNode node = (ColumnNode) row;
			ColumnItemList.accessAnimateItemsThen(items, Collections.singletonList(node), !node.isChecked(), null);
			return true;
		}
		if (row instanceof MoreItem) {
			for (Iterator i = ColumnItemList.accessItemsByKey(items).values().iterator(); i.hasNext();) {
				ColumnNode node = (ColumnNode) i.next();
				if (node.getMoreItem() == row) {
					ColumnItemList.accessAnimateItems(items, Collections.singletonList(node), !((MoreItem) row).isCollapsed());
					return true;
				}
			}
		}
		return false;
	}

	/** Opens (or closes) every group. */
	public static void openAll(ArrayList list, boolean open) {
		ColumnItemList.accessApplyFilter((ColumnItemList) list, open);
	}

	/** Shows (or hides) the advanced columns of every group. */
	public static void showAdvanced(ArrayList list, boolean show) {
		ColumnItemList.accessApplyToChanged((ColumnItemList) list, !show);
	}

	/** Draws group rows, "more" rows and column rows each their way. */
	public static ListCellRenderer createRenderer() {
		return new RowRenderer();
	}

	private static class RowRenderer implements ListCellRenderer {
		private final ItemCellRenderer groupRenderer = new ItemCellRenderer();
		private final IconCellRenderer moreRenderer = new IconCellRenderer();
		private final ColumnCellRenderer columnRenderer = new ColumnCellRenderer(null);

		public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			if (value instanceof ListItem)
				return groupRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			if (value instanceof LayoutItem) {
				moreRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				moreRenderer.setToolTipText("<html>" + ((MoreItem) value).getToolTip() + "</html>");
				return moreRenderer;
			}
			return columnRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		}
	}
}
