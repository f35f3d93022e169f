package jfa.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import jalrotor.def.SelectableItem;

import jfa.allocations.AllocationParams;

/**
 * The allocation items of a chooser, one tab each with its radio button over its controls, and
 * the components below the tabs. A click on an item's radio button tells the listener.
 */
class AllocationTabs extends JPanel {
	private final ActionListener listener;
	private final JTabbedPane tabPane = new JTabbedPane();
	private final JPanel below = new JPanel();
	private final List items = new ArrayList();

	AllocationTabs(ActionListener listener) {
		this.listener = listener;
		setLayout(new BorderLayout());
		below.setLayout(new BoxLayout(below, BoxLayout.Y_AXIS));
		add(tabPane, BorderLayout.NORTH);
		add(below, BorderLayout.CENTER);
	}

	/** Adds an item as a tab. */
	void addItem(SelectableItem item) {
		JPanel tab = new JPanel(new BorderLayout());
		tab.add(item.getButton(), BorderLayout.NORTH);
		tab.add(item.getPanel(), BorderLayout.CENTER);
		tabPane.addTab(item.getButton().getText(), tab);
		item.getButton().addActionListener(listener);
		items.add(item);
	}

	/** Adds a component below the tabs. */
	void addBelow(JComponent component) {
		below.add(component);
	}

	/** After a bind: shows the chosen item; an allocation that is not to be saved can't be changed. */
	void afterBind(AllocationParams params, boolean askOnSave) {
		for (Iterator it = items.iterator(); it.hasNext();) {
			((SelectableItem) it.next()).getButton().setEnabled(askOnSave);
		}
		showChosen();
	}

	/** Shows the tab of the chosen item. */
	void showChosen() {
		SelectableItem chosen = chosen();
		if (chosen != null) {
			tabPane.setSelectedIndex(items.indexOf(chosen));
		}
	}

	/** After a reset: the first tab. */
	void afterReset() {
		if (tabPane.getTabCount() > 0) {
			tabPane.setSelectedIndex(0);
		}
	}

	/** Enables the controls of the chosen item only. */
	void enableChosen() {
		for (Iterator it = items.iterator(); it.hasNext();) {
			SelectableItem item = (SelectableItem) it.next();
			item.getPanel().setEnabled(item.isSelected());
		}
		showChosen();
	}

	/** Whether an item is chosen. */
	boolean hasChosen() {
		return chosen() != null;
	}

	private SelectableItem chosen() {
		for (Iterator it = items.iterator(); it.hasNext();) {
			SelectableItem item = (SelectableItem) it.next();
			if (item.isSelected()) {
				return item;
			}
		}
		return null;
	}
}
