package jclient;

import belvalio.WindowConfiguration;

import feature.desktop.FrameOwner;
import feature.desktop.Workspace;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.ActionContext;
import trader.common.ContextLevel;
import trader.common.GroupLink;

/**
 * A top-level window of the program: it can dock into the desktop, shows a status line at its
 * bottom and may carry a group link button that ties it to a colour group.
 */
public class ManagedWindow extends FrameOwner implements obtator.jclient.NewsItem {

	private static final Workspace WORKSPACE = new Workspace();

	private final ActionContext m_context;
	private final ContextLevel m_contextLevel;
	private final JPanel m_statusBar = new JPanel(new BorderLayout());
	private final JLabel m_status = new JLabel();
	private final WindowConfiguration m_configuration = new WindowConfiguration(getClass().getSimpleName(), null);
	private GroupLink m_groupLink;
	private boolean m_docked;
	private String m_configType;
	private String m_configName;

	public ManagedWindow() {
		this(null, null, null, null, null, false);
	}

	public ManagedWindow(TraderFrame frame, String title, String iconName, ActionContext context, ContextLevel contextLevel, boolean splash) {
		m_context = context;
		m_contextLevel = contextLevel;
		if (title != null) {
			setTitle(title);
		}
		m_statusBar.add(m_status, BorderLayout.CENTER);
	}

	public ActionContext getActionContext() {
		return m_context;
	}

	public ContextLevel getContextLevel() {
		return m_contextLevel;
	}

	public void addGroupLink(GroupLink link) {
		m_groupLink = link;
		m_statusBar.add(link, BorderLayout.WEST);
		showStatusBar();
	}

	public GroupLink getGroupLink() {
		return m_groupLink;
	}

	public WindowConfiguration getConfiguration() {
		return m_configuration;
	}

	/**
	 * A window with a type (the page that opened it) is saved with the layout and opened again
	 * at the next start; its name tells it apart from the other windows of that type.
	 */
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

	private static boolean s_showHeld;
	private boolean m_showWaiting;

	/**
	 * While held, a window asked to show waits for its restorer, which places it first: a window
	 * moved once it shows may be put back where it opened by the window system.
	 */
	public static void holdShow(boolean hold) {
		s_showHeld = hold;
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible && s_showHeld) {
			m_showWaiting = true;
			return;
		}
		m_showWaiting = false;
		boolean changed = isVisible() != visible;
		super.setVisible(visible);
		if (changed) {
			onStateChanged(visible, getExtendedState());
		}
	}

	/** Shows or hides the window. */
	public void setWindowVisible(boolean visible) {
		setVisible(visible);
	}

	/** Told after the window was shown or hidden; a window that follows it overrides this. */
	protected void onStateChanged(boolean visible, int state) {
	}

	/** The window has actions pending that closing would drop. */
	protected boolean hasActions() {
		return false;
	}

	/** Asked before the window closes; false keeps it open. */
	protected boolean confirmClose() {
		return true;
	}

	@Override
	protected void processWindowEvent(java.awt.event.WindowEvent e) {
		if (e.getID() == java.awt.event.WindowEvent.WINDOW_CLOSING && !confirmClose()) {
			return;
		}
		super.processWindowEvent(e);
		if (e.getID() == java.awt.event.WindowEvent.WINDOW_DEACTIVATED) {
			onDeactivated();
		}
	}

	/** The window lost the focus; a window keeps its state here. */
	protected void onDeactivated() {
	}

	public WindowConfiguration getWindowConfiguration() {
		return getConfiguration();
	}

	/** Puts the window at the bounds of its configuration (its size when it has no place yet). */
	public void applyWindowBounds() {
		java.awt.Rectangle r = getConfiguration() == null ? null : getConfiguration().getBounds();
		if (r == null || r.width <= 0 || r.height <= 0) {
			java.awt.Dimension size = getWindowSize();
			pack();
			if (size != null) {
				setSize(Math.max(getWidth(), size.width), Math.max(getHeight(), size.height));
			}
			setLocationRelativeTo(null);
			return;
		}
		if (r.x == 0 && r.y == 0) {
			setSize(r.width, r.height);
		} else {
			setBounds(WindowConfiguration.fitBounds(r.x, r.y, r.width, r.height));
		}
	}

	/** Where the content of a window shown with this one is saved: this window's configuration. */
	public WindowConfiguration getExtraContentHost() {
		return getConfiguration();
	}

	/** Whether the window was closed by the user; a closed window is not opened at the next start. */
	public void markClosed(boolean closed) {
		if (getConfiguration() != null) {
			getConfiguration().setOpen(!closed);
		}
	}

	private final java.util.List<java.awt.Component> installedPanels = new java.util.ArrayList<java.awt.Component>();
	private javax.swing.JPanel southPanels;

	/** Adds a panel under the window's content, below those added before. */
	public void installPanel(java.awt.Component panel) {
		if (panel == null || installedPanels.contains(panel)) {
			return;
		}
		if (southPanels == null) {
			southPanels = new javax.swing.JPanel();
			southPanels.setLayout(new javax.swing.BoxLayout(southPanels, javax.swing.BoxLayout.Y_AXIS));
			if (m_statusBar.getParent() == getContentPane()) {
				southPanels.add(m_statusBar);
			}
			getContentPane().add(southPanels, BorderLayout.SOUTH);
		}
		southPanels.add(panel, installedPanels.size());
		installedPanels.add(panel);
		southPanels.revalidate();
	}

	/** Puts the status line at the bottom, below any installed panels. */
	private void showStatusBar() {
		if (m_statusBar.getParent() == null) {
			if (southPanels != null) {
				southPanels.add(m_statusBar);
				southPanels.revalidate();
			} else {
				getContentPane().add(m_statusBar, BorderLayout.SOUTH);
			}
		}
	}

	/** The window's options (its status line and installed panels) are laid out again. */
	public void refreshOptions() {
		if (southPanels != null) {
			southPanels.revalidate();
			southPanels.repaint();
		}
	}

	/** The size the window asks for. */
	public java.awt.Dimension getWindowSize() {
		return getSize();
	}

	/** The size of the window before the user sized it. */
	public java.awt.Dimension getDefaultSize() {
		return getPreferredSize();
	}

	/** Keeps the window's bounds in its configuration. */
	public void saveSettings() {
		java.awt.Rectangle r = getBounds();
		m_configuration.setX(r.x);
		m_configuration.setY(r.y);
		m_configuration.setWidth(r.width);
		m_configuration.setHeight(r.height);
	}

	/** Puts the window where its configuration keeps it; with no place kept, at its default size. */
	public void loadSettings() {
		java.awt.Rectangle r = m_configuration.getBounds();
		if (r != null && r.width > 0 && r.height > 0) {
			setBounds(r);
		} else {
			prepareToShow();
		}
	}

	/** Sizes a window shown for the first time to its default size, in the middle of the screen. */
	public void prepareToShow() {
		if (getWidth() <= 0 || getHeight() <= 0) {
			java.awt.Dimension size = getDefaultSize();
			if (size != null) {
				setSize(size);
			}
			setLocationRelativeTo(null);
		}
	}

	/** The window's configuration and content as they are kept. */
	public WindowConfiguration getWindowState() {
		return m_configuration;
	}

	/** Shows the bar as the window's status line. */
	public void setStatusBar(java.awt.Component bar) {
		java.awt.Container pane = getContentPane();
		java.awt.Component south = ((BorderLayout) pane.getLayout()).getLayoutComponent(BorderLayout.SOUTH);
		if (south != bar) {
			if (south != null) {
				pane.remove(south);
			}
			pane.add(bar, BorderLayout.SOUTH);
			pane.validate();
		}
	}

	/** True while the window waits for its restorer to show it. */
	public boolean isShowWaiting() {
		return m_showWaiting;
	}

	/** What the window shows, as text kept with the layout; null when it keeps nothing. */
	public String saveContent() {
		return null;
	}

	/** Shows again what saveContent gave. */
	public void restoreContent(String content) {
	}

	public ManagedWindow getStatusBar() {
		return this;
	}

	public boolean hidesGroupLink() {
		return false;
	}

	public boolean onTop() {
		return isAlwaysOnTop();
	}

	protected void refreshState() {
		repaint();
	}

	/** Shows text in the status line, in color when one is given. */
	public void setStatus(String text, Color color) {
		m_status.setText(text);
		m_status.setForeground(color);
		showStatusBar();
	}

	public String getStatusText() {
		return m_status.getText();
	}

	public void showWindow(boolean toFront) {
		setVisible(true);
		if (toFront) {
			toFront();
		}
	}

	@Override
	protected Workspace getWorkspace() {
		return ClientApplication.current() != null ? ClientApplication.current().getWorkspace() : WORKSPACE;
	}

	@Override
	public void applyDockState(boolean docked) {
		m_docked = docked;
	}

	public boolean isDocked() {
		return m_docked;
	}

	@Override
	public boolean isSnappable() {
		return true;
	}

	@Override
	public boolean isLocked() {
		return m_configuration.isLocked();
	}

	@Override
	public boolean isDockable() {
		return true;
	}
}
