package jcolumn;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The body of the column chooser: the columns of the layout's set that are not shown, and the
 * shown ones in order. Add, Remove, Up, Down and Reset work on a copy of the layout (with the
 * layout's own rules); apply() takes the copy into the layout.
 */
public class ColumnChooser extends JPanel {

	private final Layout layout;
	private final Layout work;
	private final DefaultListModel<Column> available = new DefaultListModel<Column>();
	private final DefaultListModel<Column> shown = new DefaultListModel<Column>();
	private final JList<Column> availableList = new JList<Column>(available);
	private final JList<Column> shownList = new JList<Column>(shown);

	public ColumnChooser(Layout layout) {
		super(new BorderLayout(5, 5));
		this.layout = layout;
		this.work = layout.getColumnSet().newLayout();
		work.setName(layout.getName());
		work.applySettings(layout.toSettings());
		availableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		shownList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		availableList.setCellRenderer(new HeaderTextRenderer());
		shownList.setCellRenderer(new HeaderTextRenderer());
		JScrollPane left = new JScrollPane(availableList);
		left.setBorder(BorderFactory.createTitledBorder("Available Columns"));
		JScrollPane right = new JScrollPane(shownList);
		right.setBorder(BorderFactory.createTitledBorder("Shown Columns"));
		JPanel buttons = new JPanel(new GridLayout(0, 1, 3, 3));
		buttons.add(button("Add >", this::addSelected));
		buttons.add(button("< Remove", this::removeSelected));
		buttons.add(button("Up", () -> moveSelected(-1)));
		buttons.add(button("Down", () -> moveSelected(1)));
		buttons.add(button("Reset", this::reset));
		JPanel middle = new JPanel(new BorderLayout());
		middle.add(buttons, BorderLayout.NORTH);
		JPanel lists = new JPanel(new GridLayout(1, 2, 5, 5));
		lists.add(left);
		lists.add(right);
		add(lists, BorderLayout.CENTER);
		add(middle, BorderLayout.EAST);
		setPreferredSize(new java.awt.Dimension(460, 300));
		fill();
	}

	private static JButton button(String text, Runnable action) {
		JButton button = new JButton(text);
		button.addActionListener(e -> action.run());
		return button;
	}

	/** Lists a column under its header text. */
	static class HeaderTextRenderer extends DefaultListCellRenderer {
		public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean hasFocus) {
			return super.getListCellRendererComponent(list, value instanceof Column ? ((Column) value).getHeaderText() : value, index, isSelected, hasFocus);
		}
	}

	private void fill() {
		available.clear();
		shown.clear();
		for (Column column : work.getVisibleColumns()) {
			shown.addElement(column);
		}
		for (Column column : work.getAllColumns()) {
			if (!work.getVisibleColumns().contains(column)) {
				available.addElement(column);
			}
		}
	}

	/** Selects the column in the list it is in. */
	public void select(Column column) {
		if (column == null) {
			return;
		}
		if (shown.contains(column)) {
			shownList.setSelectedValue(column, true);
		} else if (available.contains(column)) {
			availableList.setSelectedValue(column, true);
		}
	}

	public void addSelected() {
		Column column = availableList.getSelectedValue();
		if (work.addColumn(column)) {
			fill();
			shownList.setSelectedValue(column, true);
		}
	}

	public void removeSelected() {
		Column column = shownList.getSelectedValue();
		if (work.removeColumn(column)) {
			fill();
			availableList.setSelectedValue(column, true);
		}
	}

	public void moveSelected(int by) {
		int from = shownList.getSelectedIndex();
		if (from >= 0 && work.moveColumn(from, from + by)) {
			fill();
			shownList.setSelectedIndex(from + by);
		}
	}

	public void reset() {
		work.reset();
		fill();
	}

	/** The shown columns of the chooser, as kept in the settings. */
	public String toSettings() {
		return work.toSettings();
	}

	/** Takes the chooser's columns into the layout. */
	public void apply() {
		layout.applySettings(work.toSettings());
	}

	public JList<Column> getAvailableList() {
		return availableList;
	}

	public JList<Column> getShownList() {
		return shownList;
	}
}
