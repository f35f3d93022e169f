package trader.tab;

import java.util.ArrayList;
import java.util.List;

import jclient.ManagedWindow;

import belvalio.WindowGroup;

/**
 * A frame that shows tabs, one of them selected, and belongs to a window group.
 */
public class TabbedFrame extends ManagedWindow implements feature.group.GroupedFrame {

	protected final List<Tab> m_tabs = new ArrayList<Tab>();
	private int m_selected = -1;
	private WindowGroup m_group;

	public int getTabCount() {
		return m_tabs.size();
	}

	public Tab getTab(int index) {
		return m_tabs.get(index);
	}

	public Tab getSelectedTab() {
		return m_selected >= 0 && m_selected < m_tabs.size() ? m_tabs.get(m_selected) : null;
	}

	public WindowGroup getGroup() {
		return m_group;
	}

	public void setGroup(WindowGroup group) {
		m_group = group;
	}
}
