package trader.tab;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

import belvalio.WindowGroup;
import veldaren.wintab.window.FrameBoundTab;

/**
 * A window that groups tabs of windows. A window restored from the layout may wait to be shown
 * until its tabs are in (pending, show deferred).
 */
public class TabWindow extends TabFrame implements obtator.jclient.NewsItem, SelectionChange {

	private WindowGroup m_group;
	private boolean m_initialized;
	private boolean m_pending;
	private boolean m_showDeferred;
	private Tab m_selected;
	private JTabbedPane m_strip;
	private String m_configType;
	private String m_configName;

	/** A window with a type is saved with the layout; its name tells it apart from the others. */
	public void setConfig(String type, String name) {
		m_configType = type;
		m_configName = name;
	}

	@Override
	public String getConfigType() {
		return m_configType;
	}

	@Override
	public String getConfigName() {
		return m_configName;
	}

	public TabWindow() {
		super(jclient.ClientApplication.getInstance(), null);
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
		return new TabList(m_tabs);
	}

	public WindowGroup getGroup() {
		return m_group;
	}

	public TabWindow getLocator() {
		return this;
	}

	private Object m_windowOptions;

	/** The options the window was opened with, those of its first tab. */
	public void setWindowOptions(Object options) {
		m_windowOptions = options;
	}

	public Object getWindowOptions() {
		return m_windowOptions;
	}

	/** Adds the tab at the end and selects it. */
	public void addTab(Tab tab, int mode) {
		m_tabs.add(tab);
		if (tab instanceof FrameBoundTab) {
			((FrameBoundTab) tab).attachTo(this);
		}
		m_selected = tab;
		if (m_strip == null) {
			m_strip = new JTabbedPane();
			m_strip.addChangeListener(e -> {
				int i = m_strip.getSelectedIndex();
				m_selected = i >= 0 && i < m_tabs.size() ? m_tabs.get(i) : null;
			});
			m_strip.addMouseListener(new TabPopupListener());
			getContentPane().add(m_strip, BorderLayout.CENTER);
		}
		java.awt.Component view = tab instanceof veldaren.wintab.TabComponent ? ((veldaren.wintab.TabComponent) tab).getView() : null;
		m_strip.addTab(String.valueOf(tab), view != null ? view : new JPanel());
		m_strip.setSelectedIndex(m_tabs.size() - 1);
	}

	/** Takes the tab out; the window closes with its last tab. */
	public void removeTab(Tab tab) {
		int i = m_tabs.indexOf(tab);
		if (i < 0) {
			return;
		}
		m_tabs.remove(i);
		m_strip.removeTabAt(i);
		if (m_tabs.isEmpty()) {
			dispose();
		}
	}

	/** The menu a right click on a tab opens. */
	public JPopupMenu createTabMenu(Tab tab) {
		JPopupMenu menu = new JPopupMenu();
		JMenuItem close = new JMenuItem("Close Tab");
		close.addActionListener(e -> removeTab(tab));
		menu.add(close);
		return menu;
	}

	private class TabPopupListener extends MouseAdapter {
		@Override
		public void mousePressed(MouseEvent e) {
			showMenu(e);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			showMenu(e);
		}

		private void showMenu(MouseEvent e) {
			int i = m_strip.indexAtLocation(e.getX(), e.getY());
			if (e.isPopupTrigger() && i >= 0) {
				createTabMenu(m_tabs.get(i)).show(m_strip, e.getX(), e.getY());
			}
		}
	}

	public TraderTab getSelectedTab() {
		return (TraderTab) m_selected;
	}

	/** A window that shows one tab's view itself, with no strip, has that tab selected. */
	public void setSelectedTab(Tab tab) {
		m_selected = tab;
	}

	@Override
	public void addTab(TraderTab tab) {
		addTab(tab, 0);
	}

	@Override
	public void selectTab(TraderTab tab) {
		selectTab((Tab) tab);
	}

	public void selectTab(Tab tab) {
		int i = m_tabs.indexOf(tab);
		if (i >= 0) {
			m_selected = tab;
			m_strip.setSelectedIndex(i);
			layoutTabs();
		}
	}

	public void setCaption(Object caption) {
		setTitle(caption == null ? "" : String.valueOf(caption));
	}

	/** Puts the window back to its default size and place. */
	public void reset(boolean size, boolean location) {
		if (size) {
			setSize(600, 400);
		}
		if (location) {
			setLocationByPlatform(true);
		}
	}
}
