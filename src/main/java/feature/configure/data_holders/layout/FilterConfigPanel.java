package feature.configure.data_holders.layout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;
import scanner.filter.ui.IFilterUI.FilterView;

/**
 * The filter chooser: the filters offered, by category, on the left (narrowed by the search
 * field) and the chosen filters on the right, whose values the editor below sets. A double click
 * moves a filter across; a click on a category opens or closes it.
 */
public class FilterConfigPanel extends ListPanel {

	private final FilterList available;
	private final FilterList chosen = new FilterList();
	private final Set excludedKeys;
	private boolean showingAdvanced;
	private final FilterItemList items;
	private final ItemListModel listModel = new ItemListModel();
	private final DefaultListModel targetModel;
	private final Preview preview = new Preview();
	private final FilterEditor editor;
	private final JTextField search = new JTextField(12);
	private final FilterListTextFilter textFilter;
	private Transition transition;

	public FilterConfigPanel(FilterList available, List chosenFilters, Collection excludedKeys) {
		this(new JList(), new JList(new DefaultListModel()), available, chosenFilters, excludedKeys);
	}

	private FilterConfigPanel(JList itemList, final JList targetList, FilterList available, List chosenFilters, Collection excludedKeys) {
		super(null, itemList, targetList);
		this.available = available;
		this.chosen.addAll(chosenFilters);
		this.excludedKeys = new HashSet(excludedKeys);
		this.items = new FilterItemList(this);
		this.targetModel = (DefaultListModel) targetList.getModel();
		this.editor = new FilterEditor(this);
		this.textFilter = new FilterFactory().createTextFilter(this);
		itemList.setModel(listModel);
		itemList.setCellRenderer(new RowRenderer());
		itemList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int row = getItemList(FilterConfigPanel.this).locationToIndex(e.getPoint());
				if (e.getClickCount() == 1 && row >= 0)
					clickRow(row);
			}
		});
		targetList.addListSelectionListener(e -> editor.setFilter((AbstractFilter) targetList.getSelectedValue()));
		search.addActionListener(e -> onNew());
		final JCheckBox advanced = new JCheckBox("Show advanced filters");
		advanced.addActionListener(e -> setShowingAdvanced(advanced.isSelected()));
		final JCheckBox open = new JCheckBox("Open all");
		open.addActionListener(e -> openAll(open.isSelected()));
		setLayout(new BorderLayout());
		JPanel top = new JPanel(new BorderLayout(6, 0));
		top.add(search, BorderLayout.CENTER);
		JPanel checks = new JPanel(new GridLayout(1, 2));
		checks.add(open);
		checks.add(advanced);
		top.add(checks, BorderLayout.EAST);
		JPanel lists = new JPanel(new GridLayout(1, 2, 6, 0));
		lists.add(new JScrollPane(itemList));
		lists.add(new JScrollPane(targetList));
		JPanel south = new JPanel(new BorderLayout());
		south.add(editor, BorderLayout.NORTH);
		south.add(preview, BorderLayout.SOUTH);
		add(top, BorderLayout.NORTH);
		add(lists, BorderLayout.CENTER);
		add(south, BorderLayout.SOUTH);
		reload();
	}

	/** The chosen filters, in their order. */
	public FilterList getChosenFilters() {
		FilterList list = new FilterList();
		list.addAll(chosen);
		return list;
	}

	/** The rows of the filter list as shown. */
	public List getRows() {
		return new java.util.ArrayList(items);
	}

	JTextField getSearchField() {
		return search;
	}

	/**
	 * A click on a row: a category row opens or closes the category, a "more" row shows or hides
	 * its category's advanced filters. Returns false for a filter row.
	 */
	public boolean clickRow(int row) {
		Object value = items.get(row);
		if (value instanceof FilterNode) {
			FilterNode node = (FilterNode) value;
			FilterItemList.accessAnimateItemsThen(items, Collections.singletonList(node), !node.isChecked(), null);
			return true;
		}
		if (value instanceof MoreItem) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) instanceof FilterNode && ((FilterNode) items.get(i)).getMoreItem() == value) {
					FilterItemList.accessAnimateItems(items, Collections.singletonList(items.get(i)), !((MoreItem) value).isCollapsed());
					return true;
				}
			}
		}
		return false;
	}

	/** Shows (or hides behind their "more" rows) the advanced filters of every category. */
	public void setShowingAdvanced(boolean show) {
		showingAdvanced = show;
		List nodes = new java.util.ArrayList();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof FilterNode)
				nodes.add(items.get(i));
		}
		FilterItemList.accessSetHolderChecked(items, nodes, !show);
		FilterItemList.accessRebuildTooltips(items);
		listModel.refresh();
	}

	/** Opens (or closes) every category. */
	public void openAll(boolean open) {
		FilterItemList.accessApplyToChanged(items, open);
	}

	/** Lists the offered filters that the search text matches, and the chosen ones. */
	public void onNew() {
		textFilter.setPattern(search.getText().trim());
		items.updateFromFilters(textFilter.filterList(available));
		listModel.refresh();
		targetModel.clear();
		for (Iterator i = chosen.iterator(); i.hasNext();)
			targetModel.addElement(i.next());
		preview.update();
	}

	protected void addSelected() {
		for (Object row : getFilterList(this).getSelectedValuesList()) {
			if (row instanceof FilterEntry && !chosen.contains(((FilterEntry) row).getFilter()))
				chosen.add(((FilterEntry) row).getFilter());
		}
		onNew();
	}

	protected void removeSelected() {
		chosen.removeAll(getTargetColumnList(this).getSelectedValuesList());
		editor.setFilter(null);
		onNew();
	}

	static JList getItemList(FilterConfigPanel panel) {
		return getFilterList(panel);
	}

	static ItemListModel getListModel(FilterConfigPanel panel) {
		return panel.listModel;
	}

	static Preview getPreview(FilterConfigPanel panel) {
		return panel.preview;
	}

	static FilterEditor getEditor(FilterConfigPanel panel) {
		return panel.editor;
	}

	/** Filters of the standard view's hidden set are advanced. */
	static boolean isAdvanced(FilterConfigPanel panel, AbstractFilter filter) {
		return !filter.isActiveIn(FilterView.STANDARD);
	}

	static boolean isExcluded(FilterConfigPanel panel, AbstractFilter filter) {
		return panel.excludedKeys.contains(filter.getKey());
	}

	static boolean isShowingAdvanced(FilterConfigPanel panel) {
		return panel.showingAdvanced;
	}

	/** Starts the transition; one still running is stopped first. */
	static void runTransition(FilterConfigPanel panel, Transition transition, boolean expanding) {
		if (panel.transition != null && panel.transition.isRunning())
			panel.transition.stop();
		panel.transition = transition;
		transition.start();
	}

	/** The filter list's rows as the list shows them. */
	class ItemListModel extends AbstractListModel {
		public int getSize() {
			return items.size();
		}

		public Object getElementAt(int index) {
			return items.get(index);
		}

		void refresh() {
			fireContentsChanged(this, 0, Math.max(0, items.size() - 1));
		}
	}

	/** The chosen filters with their values. */
	class Preview extends JLabel {
		void update() {
			StringBuilder sb = new StringBuilder();
			for (Iterator i = chosen.iterator(); i.hasNext();) {
				if (sb.length() > 0)
					sb.append(", ");
				sb.append(((AbstractFilter) i.next()).getDisplayText(true));
			}
			setText(sb.length() == 0 ? " " : sb.toString());
		}
	}

	/** Category rows, "more" rows and filter rows each their way. */
	private static class RowRenderer implements javax.swing.ListCellRenderer {
		private final ItemCellRenderer groupRenderer = new ItemCellRenderer();
		private final IconCellRenderer moreRenderer = new IconCellRenderer();
		private final javax.swing.DefaultListCellRenderer filterRenderer = new javax.swing.DefaultListCellRenderer();

		public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			if (value instanceof ListItem)
				return groupRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			if (value instanceof LayoutItem)
				return moreRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			return filterRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		}
	}
}
