package trader.tab;

import java.awt.FlowLayout;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;

import veldaren.TabContent;

/**
 * A row of a frame's tabs, one button each; a click selects the tab.
 */
public class TabBar extends JPanel {

	private final List<TabContent> tabs = new CopyOnWriteArrayList<TabContent>();

	public TabBar() {
		super(new FlowLayout(FlowLayout.LEFT, 2, 0));
		setOpaque(false);
	}

	public void addTab(TabContent tab) {
		tabs.add(tab);
	}

	public void removeTab(TabContent tab) {
		tabs.remove(tab);
	}

	public List<TabContent> getTabs() {
		return tabs;
	}

	/** Shows a button for each tab, named and enabled as the tab is now. */
	public void refreshTabs() {
		removeAll();
		for (final TabContent tab : tabs) {
			JButton button = new JButton(tab.getTabName());
			button.setName(tab.getTabName());
			button.setEnabled(tab.isTabEnabled());
			button.addActionListener(e -> tab.select());
			add(button);
		}
		revalidate();
		repaint();
	}
}
