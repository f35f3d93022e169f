package jclient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import belvalio.WindowConfiguration;

import jclient.action.ActionMenu;
import jclient.action.ColumnNode;
import jclient.action.ErrorDialogAction;
import jclient.action.LinkMenuBuilder;
import jclient.action.MenuRegistry;
import jclient.action.ui2menu.ViewMenu;
import jclient.page.PageActions;

import jutils.Logger;

import obtator.jclient.NewsItem;

import trader.common.FrameSlot;
import trader.common.factory.ApplicationFactory;
import trader.common.tag.DateTimeTags;
import trader.tab.TabFrame;

/**
 * The main window of the program, shown after the login: its menu bar (File, View and Help,
 * built by MenuRegistry) and toolbar reach every part of the program. Closing it saves the
 * layout and ends the program.
 */
public class MainWindow extends TabFrame implements NewsItem {

	/** The menus of the menu bar, in order; each has a constructor that takes a ClientView. */
	public static final List MENUS = Arrays.asList(new Class[] { FileMenu.class, ViewMenu.class, HelpMenu.class });

	/** The help links: one "name=url" line each, "separator" for a line. */
	public static final String HELP_LINKS_KEY = "helpLinks";

	private static volatile MainWindow current;

	/** The tool buttons: the page actions that open the most used windows. */
	static final Action[] TOOLS = { PageActions.ORDER, PageActions.POSITION, PageActions.ACCOUNT, PageActions.SCANNER,
			PageActions.NEWS, PageActions.TIME };
	static final String[] TOOL_NAMES = { "Orders", "Portfolio", "Account", "Scanner", "News", "Time & Sales" };

	private ClientToolbar toolbar;

	private final ClientView view;
	private final List docked = new ArrayList();
	private MenuRegistry menus;
	private boolean autoShow = true;
	private boolean restoring;
	private boolean detached;
	private boolean pendingShow;
	private boolean exitOnClose = true;

	public MainWindow(ClientApplication app, FrameSlot slot) {
		super(app, slot);
		view = new ClientView(this);
		current = this;
		setTitle(app != null && app.getUserName() != null ? "Trader - " + app.getUserName() : "Trader");
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new CloseListener(this));
	}

	/** The main window of the running program, or null before it is made. */
	public static MainWindow getFrame() {
		return current;
	}

	/** Builds the menu bar and the toolbar and gives the window its first size. */
	public void init() {
		menus = new MenuRegistry(MENUS, view);
		setJMenuBar(menus.buildMenu(getConfigName()));
		JComponent toolbar = createToolbar();
		if (toolbar != null) {
			getContentPane().add(toolbar, BorderLayout.NORTH);
		}
		// after the toolbar, which registers the bulletins the menu's Bulletins item shows
		getJMenuBar().add(trader.rebalance.menu.ClientRegistry.createMenu());
		// the saved bounds are set before the window shows, so the window system places it there
		Rectangle saved = savedBounds();
		if (saved != null) {
			setBounds(saved);
		} else if (getWidth() == 0) {
			setSize(new Dimension(1000, 700));
			setLocationByPlatform(true);
		}
	}

	/** The bounds of the main window in the saved layout, or null when none were saved. */
	private Rectangle savedBounds() {
		ApplicationFactory factory = ClientApplication.current().service(ApplicationFactory.class);
		if (factory == null) {
			return null;
		}
		Iterator i = factory.getTabManager().getLayoutSettings().findConfigurations(getConfigName());
		if (i.hasNext()) {
			Rectangle b = ((WindowConfiguration) i.next()).getBounds();
			if (b.width > 0 && b.height > 0) {
				return b;
			}
		}
		return null;
	}

	/** The toolbar of the window: the tool buttons with the bulletin content beside them. */
	protected JComponent createToolbar() {
		ToolbarPanel panel = new ToolbarPanel(view);
		toolbar = new ClientToolbar(new ToolbarHost(panel), null, false);
		for (int i = 0; i < TOOLS.length; i++) {
			toolbar.add(TOOLS[i]).setText(TOOL_NAMES[i]);
		}
		toolbar.attach(ClientApplication.current());
		panel.getToolbar().add(toolbar);
		return panel;
	}

	public ClientToolbar getToolbar() {
		return toolbar;
	}

	public MenuRegistry getMenuRegistry() {
		return menus;
	}

	public ClientView getView() {
		return view;
	}

	public void setExitOnClose(boolean exit) {
		exitOnClose = exit;
	}

	/** Saves the layout, closes the window and, when asked, ends the program. */
	public void close(boolean exit) {
		ApplicationFactory factory = ClientApplication.current().service(ApplicationFactory.class);
		if (factory != null) {
			factory.saveSettings(false);
		}
		setVisible(false);
		dispose();
		if (current == this) {
			current = null;
		}
		if (exit && exitOnClose) {
			Logger.info("Main window closed, exiting");
			jconnection.ControlConnection.closeMarketData();
			if (Launcher.getLoginFrame() != null)
				Launcher.getLoginFrame().logout();
			System.exit(0);
		}
	}

	/** Docks a window at the side of this one; it moves with this window. */
	public void attach(DockableMainWindow window) {
		if (!docked.contains(window)) {
			docked.add(window);
		}
		window.setLocation(getX() + getWidth(), getY());
	}

	public void attachAnchor(DockableMainWindow window) {
		attach(window);
	}

	public List getDocked() {
		return docked;
	}

	public void beginRestore() {
		restoring = true;
	}

	public void endRestore() {
		restoring = false;
	}

	public boolean isRestoring() {
		return restoring;
	}

	/** Shows the window if its showing was put off. */
	public void finish() {
		if (pendingShow) {
			setPendingShow(false);
			setVisible(true);
		}
	}

	public void finishStartup() {
		finish();
	}

	@Override
	public String getConfigName() {
		return "Main Window";
	}

	public MainWindow getDock() {
		return this;
	}

	/** The window itself stands for its put-off showing; null when none is pending. */
	public MainWindow getPendingTask() {
		return pendingShow ? this : null;
	}

	@Override
	public Object getPendingShow() {
		return getPendingTask();
	}

	public JPanel getRootPanel() {
		return (JPanel) getContentPane();
	}

	public boolean isDetached() {
		return detached;
	}

	public void setDetached(boolean detached) {
		this.detached = detached;
	}

	public void setAutoShow(boolean autoShow) {
		this.autoShow = autoShow;
	}

	public boolean isAutoShow() {
		return autoShow;
	}

	@Override
	public void setPendingShow(boolean pending) {
		pendingShow = pending;
		super.setPendingShow(pending);
	}

	static class CloseListener extends WindowAdapter {
		final MainWindow window;

		CloseListener(MainWindow window) {
			this.window = window;
		}

		@Override
		public void windowClosing(WindowEvent e) {
			window.close(true);
		}
	}

	/** The File menu: closing the program. */
	public static class FileMenu extends ActionMenu {
		final ClientView view;

		public FileMenu(ClientView view) {
			super("File");
			this.view = view;
		}

		@Override
		public void init() {
			JMenuItem config = new JMenuItem(PageActions.GLOBAL_CONFIGURATION);
			config.setText(ji18n.Language.get("Global_Configuration"));
			add(config);
			add(new JMenuItem(new ExitAction(view)));
		}
	}

	static class ExitAction extends AbstractAction {
		final ClientView view;

		ExitAction(ClientView view) {
			super("Exit");
			this.view = view;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (view.getWindow() instanceof MainWindow) {
				((MainWindow) view.getWindow()).close(true);
			}
		}
	}

	/** The Help menu: the links the server sends, one item each, opened in the browser. */
	public static class HelpMenu extends ActionMenu {
		public HelpMenu(ClientView view) {
			super("Help");
		}

		@Override
		public void init() {
			Object value = ClientApplication.current().getValue(HELP_LINKS_KEY);
			String lines = value == null ? null : value.toString();
			if (lines == null || lines.trim().length() == 0) {
				addLabel("No help links");
			} else {
				new LinkMenuBuilder(lines.split("\n")).addItems(this);
			}
			addSeparator();
			add(new ErrorDialogAction(null, DateTimeTags.ERROR_REPORT, true));
		}
	}
}
