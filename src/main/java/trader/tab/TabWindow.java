package trader.tab;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import belvalio.WindowGroup;

/**
 * A window that groups tabs of windows. A window restored from the layout may wait to be shown
 * until its tabs are in (pending, show deferred).
 */
public class TabWindow extends JFrame {

	protected final List<Tab> m_tabs = new ArrayList<Tab>();
	private WindowGroup m_group;
	private boolean m_initialized;
	private boolean m_pending;
	private boolean m_showDeferred;

	public int getTabCount() {
		return m_tabs.size();
	}

	public Tab getTab(int index) {
		return m_tabs.get(index);
	}

	/** True when a tab of the class, or of a subclass, is in this window. */
	public boolean containsTab(Class tabClass) {
		for (Tab tab : m_tabs) {
			if (tabClass.isInstance(tab)) {
				return true;
			}
		}
		return false;
	}

	public void setGroup(WindowGroup group) {
		m_group = group;
	}

	public void setInitialized(boolean initialized) {
		m_initialized = initialized;
	}

	public void setPending(boolean pending) {
		m_pending = pending;
	}

	public void setShowDeferred(boolean deferred) {
		m_showDeferred = deferred;
	}

	/** Shows the window unless showing waits for its tabs; then it is shown on restore. */
	@Override
	public void setVisible(boolean visible) {
		if (visible && (m_pending || m_showDeferred)) {
			return;
		}
		super.setVisible(visible);
	}

	/** Ends the wait for the tabs and shows the window. */
	public void restore() {
		m_pending = false;
		m_showDeferred = false;
		layoutTabs();
		setVisible(true);
	}

	public void applySettings() {
		layoutTabs();
	}

	public void applyLayout() {
		layoutTabs();
	}

	public void layoutTabs() {
		if (m_initialized) {
			validate();
			repaint();
		}
	}

	public TabList getTabs() {
		return null;
	}

	public WindowGroup getGroup() {
		return null;
	}

	public TabWindow getLocator() {
		return this;
	}

	public void setWindowOptions(Object p0) {
	}

	public void addTab(Tab p0, int p1) {
	}

	public void setCaption(Object p0) {
	}

	public void reset(boolean p0, boolean p1) {
	}
}
