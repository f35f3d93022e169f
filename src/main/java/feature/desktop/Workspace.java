package feature.desktop;

import obtator.jutils.WindowManager;

/** The desktop: a window whose pane holds the frames docked into it. */
public class Workspace {
	private DesktopWindow host;

	/** The desktop's window, holding the pane. */
	static class DesktopWindow extends DesktopHost.Frame {
		final SummaryDialog pane = new SummaryDialog();

		DesktopWindow() {
			super();
			setTitle("Desktop");
			setContentPane(pane);
			setSize(1000, 700);
		}

		public jclient.Session getContext() {
			return jclient.Session.instance();
		}
	}

	public void applyConfiguration(Object configuration) {
	}

	/** The window configuration of that name kept in the layout settings, or null when none is. */
	public Object getConfiguration(String name) {
		jclient.ClientApplication app = jclient.ClientApplication.getInstance();
		if (app == null || app.getSettings() == null) {
			return null;
		}
		java.util.Iterator i = app.getSettings().getLayoutSettings().findConfigurations(name);
		return i.hasNext() ? i.next() : null;
	}

	public FrameLayer getFrameLayer() {
		return getPane();
	}

	public DesktopHost getHost() {
		if (host == null) {
			host = new DesktopWindow();
		}
		return host;
	}

	/** Shows the desktop window. */
	public DesktopHost open() {
		getHost();
		host.setVisible(true);
		return host;
	}

	public Workspace getNewsManager() {
		return this;
	}

	public Workspace getPages() {
		return this;
	}

	public SummaryDialog getPane() {
		return host == null ? null : host.pane;
	}

	public WindowManager getWindowManager() {
		return WindowManager.getInstance();
	}

	public boolean isActive() {
		return host != null && host.isActive();
	}

	public boolean isPaneEnabled() {
		return host != null && host.isEnabled();
	}

	public boolean isPaneReady() {
		return host != null && host.isShowing();
	}

	public void showDockHint() {
	}

	/** An edge of the frame near an edge of the desktop's window is moved onto it. */
	public void snap(FrameOwner frame, int snapType) {
		if (host == null || !host.isShowing()) {
			return;
		}
		java.awt.Rectangle area = host.getBounds();
		java.awt.Rectangle b = frame.getBounds();
		b.translate(-area.x, -area.y);
		java.awt.Rectangle snapped = DesktopController.align(b, area.width, area.height);
		snapped.translate(area.x, area.y);
		if (!snapped.equals(frame.getBounds())) {
			frame.setBounds(snapped);
		}
	}

	/** The callback that runs an action of the workspace; typed by the caller. */
	public <T> T createAction(Object action) {
		return null;
	}

	private boolean modified;

	/** The workspace changed since it was last saved. */
	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public boolean isModified() {
		return modified;
	}

	private final java.util.Map<String, WorkspacePage> pages = new java.util.HashMap<String, WorkspacePage>();

	private synchronized WorkspacePage page(String name, boolean quotePage) {
		WorkspacePage page = pages.get(name);
		if (page == null) {
			page = quotePage ? WorkspacePage.quotePage("main".equals(name)) : new WorkspacePage(WorkspacePage.NONE);
			pages.put(name, page);
		}
		return page;
	}

	/** The quote page of the open quote monitors and the session's quote rows. */
	public WorkspacePage getMainPage() {
		return page("main", true);
	}

	/** The page the main window shows: its quote monitors' page. */
	public WorkspacePage getActivePage() {
		return getMainPage();
	}

	public WorkspacePage getSecondPage() {
		return page("second", true);
	}

	public WorkspacePage getPortfolioPage() {
		return page("portfolio", false);
	}

	public WorkspacePage getWatchlistPage() {
		return page("watchlist", false);
	}

	public WorkspacePage getScannerPage() {
		return page("scanner", false);
	}

	public WorkspacePage getOptionsPage() {
		return page("options", false);
	}

	public WorkspacePage getFuturesPage() {
		return page("futures", false);
	}

	public WorkspacePage getAlertsPage() {
		return page("alerts", false);
	}

	public WorkspacePage getHistoryPage() {
		return page("history", false);
	}

	public WorkspacePage getMarketDepthPage() {
		return page("marketDepth", false);
	}
}
