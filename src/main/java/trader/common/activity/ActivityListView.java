package trader.common.activity;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Lists the pending actions of an activity, one a line.
 */
class ActivityListView extends ActivityView implements Runnable {

	private final ActivityManager manager;
	private final DefaultListModel<String> items = new DefaultListModel<String>();

	ActivityListView(ActivityManager manager) {
		super();
		this.manager = manager;
		setLayout(new BorderLayout());
		add(new JScrollPane(new JList<String>(items)), BorderLayout.CENTER);
	}

	void refresh() {
		if (SwingUtilities.isEventDispatchThread()) {
			run();
		} else {
			SwingUtilities.invokeLater(this);
		}
	}

	public void run() {
		items.clear();
		Object[] pending = manager.getActionList().getItems();
		for (int i = 0; i < pending.length; i++) {
			items.addElement(String.valueOf(pending[i]));
		}
	}

	public void applySettings() {
		refresh();
	}

	public void scrapeSettings() {
		// the list keeps no settings of its own
	}
}
