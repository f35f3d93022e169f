package jclient.popup;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import feature.configure.data_holders.layout.ColumnListActions;
import feature.configure.data_holders.layout.ListPanel;
import feature.configure.data_holders.layout.Transition;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

/**
 * The column chooser: the columns offered, by group, on the left and the chosen columns on the
 * right, with a preview of the chosen columns' order. A double click moves a column across; a click
 * on a group opens or closes it.
 */
public class LayoutConfigPanel extends ListPanel {

	private final Columns available;
	private final List selected = new ArrayList();
	private final Set excludedIds;
	private final Set advancedIds;
	private boolean showingAdvanced;
	private final ArrayList items;
	private final ItemListModel listModel = new ItemListModel();
	private final DefaultListModel targetModel;
	private final Preview preview = new Preview();
	private Transition transition;

	public LayoutConfigPanel(Columns available, List selectedColumns, Collection excludedIds, Collection advancedIds) {
		this(new JList(), new JList(new DefaultListModel()), available, selectedColumns, excludedIds, advancedIds);
	}

	private LayoutConfigPanel(JList itemList, JList targetList, Columns available, List selectedColumns, Collection excludedIds,
			Collection advancedIds) {
		super(itemList, null, targetList);
		this.available = available;
		this.selected.addAll(selectedColumns);
		this.excludedIds = new HashSet(excludedIds);
		this.advancedIds = new HashSet(advancedIds);
		this.items = ColumnListActions.create(this);
		this.targetModel = (DefaultListModel) targetList.getModel();
		itemList.setModel(listModel);
		itemList.setCellRenderer(ColumnListActions.createRenderer());
		itemList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int row = getItemList(LayoutConfigPanel.this).locationToIndex(e.getPoint());
				if (e.getClickCount() == 1 && row >= 0)
					ColumnListActions.click(items, items.get(row));
			}
		});
		final JCheckBox advanced = new JCheckBox("Show advanced columns");
		advanced.addActionListener(e -> setShowingAdvanced(advanced.isSelected()));
		setLayout(new BorderLayout());
		JPanel lists = new JPanel(new GridLayout(1, 2, 6, 0));
		lists.add(new JScrollPane(itemList));
		lists.add(new JScrollPane(targetList));
		add(advanced, BorderLayout.NORTH);
		add(lists, BorderLayout.CENTER);
		add(preview, BorderLayout.SOUTH);
		reload();
	}

	/** The chosen columns, in their order. */
	public List getChosenColumns() {
		return new ArrayList(selected);
	}

	/**
	 * Shows the chosen columns in the layout, in their order: the others are hidden (a required
	 * column stays).
	 */
	public void applyTo(Layout layout) {
		for (Object column : new ArrayList(layout.getVisibleColumns())) {
			if (!selected.contains(column))
				layout.removeColumn((Column) column);
		}
		for (Object column : selected)
			layout.addColumn((Column) column);
		for (int i = 0; i < selected.size(); i++) {
			int from = layout.getVisibleColumns().indexOf(selected.get(i));
			if (from >= 0 && i < layout.getVisibleColumns().size())
				layout.moveColumn(from, Math.min(i, layout.getVisibleColumns().size() - 1));
		}
	}

	/** Chooses the layout's shown columns again, dropping the changes made here. */
	public void resetFrom(Layout layout) {
		selected.clear();
		selected.addAll(layout.getVisibleColumns());
		onNew();
	}

	/** The rows of the column list as shown. */
	public List getRows() {
		return new ArrayList(items);
	}

	/** Clicks a row of the column list. */
	public boolean clickRow(int row) {
		return ColumnListActions.click(items, items.get(row));
	}

	public void setShowingAdvanced(boolean show) {
		showingAdvanced = show;
		ColumnListActions.showAdvanced(items, show);
	}

	/** Lists the offered and chosen columns again. */
	public void onNew() {
		ColumnListActions.fill(items, available);
		listModel.refresh();
		targetModel.clear();
		for (Object column : selected)
			targetModel.addElement(column);
		preview.update();
	}

	protected void addSelected() {
		for (Object row : getItemList(this).getSelectedValuesList()) {
			Column column = ColumnListActions.getColumn(row);
			if (column != null && !selected.contains(column))
				selected.add(column);
		}
		onNew();
	}

	protected void removeSelected() {
		selected.removeAll(getTargetList(this).getSelectedValuesList());
		onNew();
	}

	public void onConfigUpdated() {
		onNew();
	}

	public static void accessRefresh(LayoutConfigPanel panel) {
		panel.onNew();
	}

	public static JList getItemList(LayoutConfigPanel panel) {
		return ListPanel.getColumnList(panel);
	}

	public static JList getTargetList(LayoutConfigPanel panel) {
		return ListPanel.getTargetColumnList(panel);
	}

	public static ItemListModel getListModel(LayoutConfigPanel panel) {
		return panel.listModel;
	}

	public static Preview getPreview(LayoutConfigPanel panel) {
		return panel.preview;
	}

	public static List getSelectedColumns(LayoutConfigPanel panel) {
		return panel.selected;
	}

	public static boolean isAdvanced(LayoutConfigPanel panel, Column column) {
		return panel.advancedIds.contains(Integer.valueOf(column.getId()));
	}

	public static boolean isExcluded(LayoutConfigPanel panel, Column column) {
		return panel.excludedIds.contains(Integer.valueOf(column.getId()));
	}

	public static boolean isShowingAdvanced(LayoutConfigPanel panel) {
		return panel.showingAdvanced;
	}

	/** Starts the transition; one still running is stopped first. */
	public static void runTransition(LayoutConfigPanel panel, Transition transition, boolean expanding) {
		if (panel.transition != null && panel.transition.isRunning())
			panel.transition.stop();
		panel.transition = transition;
		transition.start();
	}

	/** The column list's rows as the list shows them. */
	public class ItemListModel extends AbstractListModel {
		public int getSize() {
			return items.size();
		}

		public Object getElementAt(int index) {
			return items.get(index);
		}

		public void refresh() {
			fireContentsChanged(this, 0, Math.max(0, items.size() - 1));
		}
	}

	/** The chosen columns' titles in their order. */
	public class Preview extends JLabel {
		public void update() {
			StringBuilder sb = new StringBuilder();
			for (Object column : selected) {
				if (sb.length() > 0)
					sb.append(" | ");
				sb.append(column);
			}
			setText(sb.length() == 0 ? " " : sb.toString());
		}
	}
}
