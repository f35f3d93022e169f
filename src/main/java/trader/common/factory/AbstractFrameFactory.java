package trader.common.factory;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import belvalio.Settings;
import belvalio.WindowConfiguration;
import belvalio.WindowsSettings;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

import pelbetec.selection.QuantitySpecification;

import trader.common.WindowContext;
import jclient.MainWindow;

import trader.tab.TabFrame;
import trader.tab.TabWindow;

import obtator.jclient.NewsItem;
import trader.tab.TabFrameModel;

/**
 * The base of the factories that own top-level windows: it holds the application and the frame
 * model, and saves and restores the layout (the windows that were open, by kind, with their
 * bounds) through the layout settings, which are kept in a file of the settings folder.
 */
public class AbstractFrameFactory implements ManagedWindow {

	public static final String LAYOUT_FILE = "window_layout.properties";

	private final ClientApplication m_app;
	private final TabFrameModel m_frameModel;
	private final WindowsSettings m_layout = new WindowsSettings();

	public AbstractFrameFactory() {
		this(ClientApplication.current(), new TabFrameModel());
	}

	public AbstractFrameFactory(ClientApplication app, TabFrameModel frameModel) {
		m_app = app;
		m_frameModel = frameModel;
	}

	public ClientApplication getApplication() {
		return m_app;
	}

	public TabFrameModel getFrameModel() {
		return m_frameModel;
	}

	public WindowsSettings getLayoutSettings() {
		return m_layout;
	}

	/** The file the layout is saved in: window_layout.properties in the user's settings folder. */
	public File getLayoutFile() {
		return Settings.userFile(m_app, LAYOUT_FILE);
	}

	protected void initTabNames() {
	}

	public void onHibernationChanged(boolean suspend) {
	}

	public Object openFor(ErrorCodes contract, QuantitySpecification quantity) {
		return null;
	}

	public Object openFor(Object selection, QuantitySpecification quantity) {
		return null;
	}

	public void release() {
	}

	/**
	 * Hands every saved window of the named kind to the restorer, in the order they were saved.
	 * A restorer that fails is logged and the next window is restored.
	 */
	public void restoreWindows(String name, WindowRestorer restorer) {
		for (Iterator i = m_layout.findConfigurations(name); i.hasNext(); ) {
			WindowConfiguration cfg = (WindowConfiguration) i.next();
			try {
				restorer.restore(cfg, new WindowContext());
			} catch (RuntimeException e) {
				Logger.error("cannot restore " + name + " " + cfg.getId() + ": " + e);
			}
		}
	}

	/** Reads the saved layout; a layout that cannot be read leaves the default one. */
	@Override
	public void restoreSettings(boolean keep) {
		if (keep) {
			return;
		}
		try {
			m_layout.load(getLayoutFile());
		} catch (IOException | RuntimeException e) {
			Logger.error("cannot read the window layout: " + e);
		}
	}

	/** Collects the open windows into the layout and writes it. */
	@Override
	public void saveSettings() {
		m_layout.clearConfigurations();
		collectLayout(m_layout);
		try {
			m_layout.save(getLayoutFile());
		} catch (IOException | RuntimeException e) {
			Logger.error("cannot save the window layout: " + e);
		}
	}

	/**
	 * Adds a configuration for each shown tab frame: the main window under "Main Window", a
	 * frame titled like a kind of the layout (such as "Toolbox") under that kind, any other under
	 * "Tabbed Window". A shown window of a page (one with a config type) goes under "Tabbed
	 * Window" with its type and contents.
	 */
	protected void collectLayout(WindowsSettings layout) {
		List names = layout.getWindowNames();
		int n = 0;
		for (java.awt.Frame f : java.awt.Frame.getFrames()) {
			if (f.isShowing() && !(f instanceof MainWindow) && f instanceof NewsItem && ((NewsItem) f).getConfigType() != null) {
				layout.addConfiguration(pageConfiguration(f, names));
				continue;
			}
			if (!(f instanceof TabFrame) || !f.isShowing()) {
				continue;
			}
			String kind;
			if (f instanceof MainWindow) {
				kind = layout.getMainWindowName() != null ? layout.getMainWindowName() : MAIN_WINDOW;
			} else if (f.getTitle() != null && names.contains(f.getTitle())) {
				kind = f.getTitle();
			} else {
				kind = "Tabbed Window";
			}
			WindowConfiguration cfg = new WindowConfiguration(kind, kind + "-" + (n++));
			java.awt.Rectangle b = f.getBounds();
			cfg.setX(b.x);
			cfg.setY(b.y);
			cfg.setWidth(b.width);
			cfg.setHeight(b.height);
			cfg.setGroup(((TabFrame) f).getWindowGroup());
			cfg.setOpen(true);
			layout.addConfiguration(cfg);
		}
	}

	/** The text content a page window keeps (the rows of a quote monitor). */
	public static final String CONTENT = "content";
	/** The page a tab window shows. */
	public static final String PAGE = "page";

	/**
	 * A window a page opened, under "Tabbed Window": its type, its name as the id (a window not
	 * named yet gets the first free name of its type), its bounds and what it shows.
	 */
	private static WindowConfiguration pageConfiguration(java.awt.Frame f, List names) {
		NewsItem item = (NewsItem) f;
		String id = item.getConfigName();
		if (id == null) {
			for (int k = 1; id == null; k++) {
				id = item.getConfigType() + "-" + k;
				for (java.awt.Frame other : java.awt.Frame.getFrames()) {
					if (other instanceof NewsItem && id.equals(((NewsItem) other).getConfigName())) {
						id = null;
						break;
					}
				}
			}
			if (f instanceof jclient.ManagedWindow) {
				((jclient.ManagedWindow) f).setConfig(item.getConfigType(), id);
			} else if (f instanceof TabWindow) {
				((TabWindow) f).setConfig(item.getConfigType(), id);
			}
		}
		WindowConfiguration cfg = new WindowConfiguration("Tabbed Window", id);
		cfg.setType(item.getConfigType());
		cfg.setX(f.getX());
		cfg.setY(f.getY());
		cfg.setWidth(f.getWidth());
		cfg.setHeight(f.getHeight());
		cfg.setOpen(true);
		if (f instanceof jclient.ManagedWindow && ((jclient.ManagedWindow) f).saveContent() != null) {
			cfg.setNamedContent(CONTENT, ((jclient.ManagedWindow) f).saveContent());
		}
		if (f instanceof TabWindow) {
			cfg.setNamedContent(PAGE, f.getName());
			// the contract a price history tab shows is kept with its window (conid, symbol, type, exchange, currency)
			trader.tab.TabList tabs = ((TabWindow) f).getTabs();
			Object shown = tabs.size() > 0 && tabs.get(0) instanceof belvalio.IContentProvider ? ((belvalio.IContentProvider) tabs.get(0)).getContent() : null;
			if (shown instanceof belvalio.PriceHistoryContent && !((belvalio.PriceHistoryContent) shown).isEmpty()) {
				ErrorCodes c = ((belvalio.PriceHistoryContent) shown).getContract();
				cfg.setNamedContent(CONTENT, c.getConid() + "," + c.getSymbol() + "," + (c.getSecurityType() == null ? "" : c.getSecurityType().getKey()) + ","
						+ (c.getExchange() == null ? "" : c.getExchange()) + "," + (c.getCurrency() == null ? "" : c.getCurrency()));
			}
		}
		return cfg;
	}

	public static final String MAIN_WINDOW = "Main Window";
}
