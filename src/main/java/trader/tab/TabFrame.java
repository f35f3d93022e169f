package trader.tab;


import pelbetec.selection.SelectionSource;

import belvalio.WindowConfiguration;

import pelbetec.HotkeyMgr;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import jclient.ClientApplication;
import jclient.Session;

import belvalio.WindowGroup;

import trader.common.FrameSlot;

/**
 * A frame of trading tabs that sits in a slot of the window layout. Its title is the title text
 * followed by the subtitle; the header and content panels fill its top and center.
 */
public class TabFrame extends TabbedFrame implements TabContainer {

	private final ClientApplication m_app;
	private final FrameSlot m_slot;
	private int m_selected = -1;
	private String m_titleText = "";
	private String m_subtitle = "";
	private JPanel m_header;
	private JPanel m_content;
	private boolean m_modified;
	private boolean m_pendingShow;
	private boolean m_restored;
	private final java.util.List<TabListener> m_tabListeners = new java.util.concurrent.CopyOnWriteArrayList<TabListener>();
	private final java.util.List<veldaren.sidecar.ResearchView> m_sidecars = new java.util.concurrent.CopyOnWriteArrayList<veldaren.sidecar.ResearchView>();

	public TabFrame(ClientApplication app, FrameSlot slot) {
		m_app = app;
		m_slot = slot;
		getContentPane().setLayout(new BorderLayout());
		if (slot != null) {
			slot.set(this);
		}
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowActivated(java.awt.event.WindowEvent e) {
				if (m_app != null) {
					m_app.register(TabFrame.class, TabFrame.this);
				}
			}
		});
	}

	public FrameSlot getSlot() {
		return m_slot;
	}

	@Override
	public TraderTab getTab(int index) {
		return (TraderTab) m_tabs.get(index);
	}

	/** The frame of the program that holds the tab, or null when none does. */
	public static TabFrame holding(Tab tab) {
		java.awt.Frame[] frames = java.awt.Frame.getFrames();
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] instanceof TabFrame && ((TabFrame) frames[i]).holds(tab)) {
				return (TabFrame) frames[i];
			}
		}
		return null;
	}

	/** Whether the tab is one of this frame's tabs. */
	public boolean holds(Object tab) {
		return m_tabs.contains(tab);
	}

	@Override
	public TraderTab getSelectedTab() {
		return m_selected >= 0 && m_selected < m_tabs.size() ? (TraderTab) m_tabs.get(m_selected) : null;
	}

	/** Adds the tab at the end and selects it. */
	public void addTab(TraderTab tab) {
		m_tabs.add(tab);
		m_selected = m_tabs.size() - 1;
		showSelectedPanel();
		setModified(true);
		for (TabListener l : m_tabListeners) {
			l.onTabAdded(this, tab);
		}
	}

	public void selectTab(TraderTab tab) {
		int index = m_tabs.indexOf(tab);
		if (index >= 0) {
			m_selected = index;
			showSelectedPanel();
			refreshLayout();
			for (TabListener l : m_tabListeners) {
				l.onTabSelected(this, tab);
			}
		}
	}

	/** The selected tab's own panel fills the content area; a trading panel's title is the frame's. */
	private void showSelectedPanel() {
		TraderTab tab = getSelectedTab();
		if (tab instanceof PanelTab && ((PanelTab) tab).getPanel() != m_content) {
			setContent(((PanelTab) tab).getPanel());
			if (tab instanceof TradingPanel) {
				setTitleText(((TradingPanel) tab).getTitle());
			}
		}
	}

	public void addTabListener(TabListener listener) {
		m_tabListeners.add(listener);
	}

	public void removeTabListener(TabListener listener) {
		m_tabListeners.remove(listener);
	}

	/** What the frame shows: the selected tab when it is a tab panel, else the content panel when that is one. */
	public TabContent getContent() {
		TraderTab tab = getSelectedTab();
		if (tab instanceof TabContent) {
			return (TabContent) tab;
		}
		return m_content instanceof TabContent ? (TabContent) m_content : null;
	}

	/** The sidecar windows' controllers bound to tabs of this frame. */
	public void registerSidecar(veldaren.sidecar.ResearchView sidecar) {
		if (!m_sidecars.contains(sidecar)) {
			m_sidecars.add(sidecar);
		}
	}

	public void unregisterSidecar(veldaren.sidecar.ResearchView sidecar) {
		m_sidecars.remove(sidecar);
	}

	/** The controller whose sidecar is bound to the tab, or null. */
	@SuppressWarnings("unchecked")
	public <T extends veldaren.sidecar.ResearchView> T getSidecarController(Tab tab) {
		for (veldaren.sidecar.ResearchView sidecar : m_sidecars) {
			if (sidecar.isShownFor(tab)) {
				return (T) sidecar;
			}
		}
		return null;
	}

	public WindowGroup getWindowGroup() {
		return getGroup();
	}

	public void setModified(boolean modified) {
		m_modified = modified;
	}

	/** While a show is pending, the frame is shown only once the pending flag is cleared. */
	public void setPendingShow(boolean pending) {
		m_pendingShow = pending;
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible && m_pendingShow) {
			return;
		}
		if (visible) {
			m_restored = true;
		}
		super.setVisible(visible);
	}

	/** True once the frame has been shown. */
	public boolean isRestored() {
		return m_restored;
	}

	public void setHeader(JPanel header) {
		if (m_header != null) {
			getContentPane().remove(m_header);
		}
		m_header = header;
		getContentPane().add(header, BorderLayout.NORTH);
		refreshLayout();
	}

	/** The bar at the top of the frame that shows its header: the frame itself. */
	public TabFrame getHeaderBar() {
		return this;
	}

	/** Lays the header and content out again after a change. */
	public void update() {
		refreshLayout();
	}

	public void setContent(JPanel content) {
		if (m_content != null) {
			getContentPane().remove(m_content);
		}
		m_content = content;
		getContentPane().add(content, BorderLayout.CENTER);
		refreshLayout();
	}

	public void setTitleText(String text) {
		m_titleText = text == null ? "" : text;
		updateTitle();
	}

	public void setSubtitle(String subtitle) {
		m_subtitle = subtitle == null ? "" : subtitle;
		updateTitle();
	}

	private void updateTitle() {
		setTitle(m_subtitle.length() == 0 ? m_titleText
				: m_titleText.length() == 0 ? m_subtitle : m_titleText + " - " + m_subtitle);
	}

	/** A tab frame is a window of its own, not a drop-down of a toolbar nor a desktop pane. */
	public boolean isDropDown() {
		return false;
	}

	public Component getDropDownComponent() {
		return getRootPane();
	}

	public boolean isDesktopMode() {
		return false;
	}

	public void finishLayout() {
		refreshLayout();
	}

	public void refreshLayout() {
		validate();
		repaint();
	}

	/** The frame's hotkey configuration: the application's general hotkeys. */
	public trader.action.ActionManager getConfig() {
		return m_app.getActionManager();
	}

	public HotkeyMgr getHotkeyManager() {
		return m_app.getActionManager().getHotkeyMgr();
	}

	/** The session the frame's contents open in. */
	public Session getContext() {
		return Session.current();
	}

	public TabFrame getFocusPolicy() {
		return this;
	}

	/** After the contents were opened: the first tab is selected when none is, and the frame laid out. */
	public void buildTabs() {
		if (getSelectedTab() == null && getTabCount() > 0) {
			m_selected = 0;
		}
		refreshLayout();
	}

	private WindowConfiguration m_configuration;

	/** The frame's configuration in the layout: its contents and named contents. */
	public WindowConfiguration getConfiguration() {
		if (m_configuration == null) {
			m_configuration = new WindowConfiguration("Tabbed Window", getName());
		}
		return m_configuration;
	}

	public void buildBladeTabs() {
	}

	/** Selects the tab of the entry. */
	public void selectEntry(Object entry) {
		if (entry instanceof TabEntry && ((TabEntry) entry).getTab() instanceof TraderTab) {
			selectTab((TraderTab) ((TabEntry) entry).getTab());
		}
	}

	/** Shows the text (a text key is translated) over this frame. */
	public void showMessage(String text) {
		jutils.Logger.showMessage(this, ji18n.Language.get(text));
	}

	/** The page added last is open while it is still one of the frame's tabs. */
	public static boolean isPageOpen(TabFrame tabFrame) {
		return tabFrame.m_page != null && tabFrame.m_tabs.contains(tabFrame.m_page);
	}

	/** Where the frame's selection comes from: its selected tab, else its content panel. */
	public static SelectionSource getSelectionSource(TabFrame tabFrame) {
		if (tabFrame.getSelectedTab() instanceof SelectionSource) {
			return (SelectionSource) tabFrame.getSelectedTab();
		}
		return tabFrame.m_content instanceof SelectionSource ? (SelectionSource) tabFrame.m_content : null;
	}

	public ClientApplication host;

	private Object m_page;

	public static Object getOpenPage(TabFrame tabFrame) {
		return isPageOpen(tabFrame) ? tabFrame.m_page : null;
	}

	private TabBar m_tabBar;

	/** The frame's row of tabs, at its bottom; made at its first use. */
	public synchronized TabBar getTabBar() {
		if (m_tabBar == null) {
			m_tabBar = new TabBar();
			getContentPane().add(m_tabBar, BorderLayout.SOUTH);
		}
		return m_tabBar;
	}

	public void configureFrame(boolean focusable, boolean focusOnShow) {
		configure(focusable, focusOnShow);
	}

	/** Whether the frame takes the focus, and whether it asks for it when shown. */
	public void configure(boolean focusable, boolean focusOnShow) {
		setFocusableWindowState(focusable);
		setAutoRequestFocus(focusOnShow);
	}

	public Object createPage(Object p0) {
		return null;
	}

	/** Adds the page as a tab and selects it. */
	public void addPage(Object page) {
		if (page instanceof TraderTab) {
			m_page = page;
			addTab((TraderTab) page);
			selectTab((TraderTab) page);
		}
	}

	/** A tab of this frame changed what it shows. */
	public void updateTab(Object tab) {
		repaint();
		if (tab instanceof Tab) {
			for (TabListener l : m_tabListeners) {
				l.onTabUpdated(this, (Tab) tab);
			}
		}
	}

	/** The first tab of this frame of the given class; null when there is none. */
	public <R> R findTabable(java.lang.Class tabClass, Object a1) {
		for (Tab tab : m_tabs) {
			if (tabClass.isInstance(tab)) {
				return (R) tab;
			}
		}
		return null;
	}
}
