package feature.configure.data_holders.layout;

import javax.swing.JList;

/**
 * A chooser of two lists: the entries offered (columns or filters) and the ones chosen. A double
 * click moves an entry from one to the other.
 */
public abstract class ListPanel extends LazyPanel {
	private final JList columnList;
	private final JList filterList;
	private final JList targetColumnList;

	protected ListPanel(JList columnList, JList filterList, JList targetColumnList) {
		this.columnList = columnList;
		this.filterList = filterList;
		this.targetColumnList = targetColumnList;
		ListDoubleClickHandler handler = new ListDoubleClickHandler(this);
		if (columnList != null)
			columnList.addMouseListener(handler);
		if (filterList != null)
			filterList.addMouseListener(handler);
		targetColumnList.addMouseListener(handler);
	}

	/** Moves the selected offered entries to the chosen ones. */
	protected abstract void addSelected();

	/** Takes the selected chosen entries back. */
	protected abstract void removeSelected();

	public static JList getColumnList(ListPanel panel) {
		return panel.columnList;
	}

	static JList getFilterList(ListPanel panel) {
		return panel.filterList;
	}

	public static JList getTargetColumnList(ListPanel panel) {
		return panel.targetColumnList;
	}

	static void addSelected(ListPanel panel) {
		panel.addSelected();
	}

	static void removeSelected(ListPanel panel) {
		panel.removeSelected();
	}
}
