package scanner.sidecar;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.TransferHandler;
import javax.swing.WindowConstants;

import jclient.ApplicationMode;
import jutils.ArString;

import scanner.Columns;
import scanner.Instrument;
import scanner.InstrumentList;
import scanner.ScanParametersRequester;
import scanner.sidecar.vehicle.SidecarScannerTemplate;

import jclient.ClientApplication;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import veldaren.wintab.LockOwnerFilter;
import veldaren.wintab.TabOwner;
import veldaren.wintab.WintabCapabilitiesListener;
import veldaren.wintab.WintabColorSchemaStyle;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WintabHost;
import veldaren.wintab.WintabObservable;

import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;
import trader.tab.TabArea;
import trader.tab.TabDescriptor;
import trader.tab.TabWindow;

import obtator.trader.common.FocusAware;

/**
 * The page of a sidecar scanner: its content (a saved template's scans, or the default top
 * gainers and losers), the tab that shows one result grid per scan, and the narrow window beside
 * the main window that holds it. The window's place is kept in the content.
 */
public class SidecarScannerPage implements WintabContext, TabOwner, WintabObservable, FocusAware {

	public static final int WIDTH = 380;
	public static final int HEIGHT = 600;

	private SidecarScannerContent content;
	private final WintabColorSchemaStyle style;
	private final TabWindow window = new TabWindow();
	private final SidecarScannerTab tab;
	private final TabDescriptor editorDescriptor = new TabDescriptor("SidecarScannerEditor");
	private final TabArea editorArea = new TabArea();
	private final List listeners = new ArrayList();

	public SidecarScannerPage(SidecarScannerContent content, WintabColorSchemaStyle style, boolean defaultContent) {
		this.content = content;
		this.style = style;
		this.tab = new SidecarScannerTab(this, content, defaultContent);
		window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		window.getContentPane().setLayout(new BorderLayout());
		window.getContentPane().add(tab.getView(), BorderLayout.CENTER);
		window.setTitle(tab.getTitle());
		window.setBounds(initialBounds(content));
		tab.setWindow(window, true);
		window.addWindowListener(new WindowAdapter() {
			public void windowActivated(WindowEvent e) {
				tab.onWindowEvent(e);
			}

			public void windowDeactivated(WindowEvent e) {
				tab.onWindowEvent(e);
			}

			public void windowClosed(WindowEvent e) {
				tab.onWindowEvent(e);
				tab.onTabableRemoved();
				tab.destroy();
				ClientApplication.getInstance().getSidecarMgr().getSidecarTabs().remove(tab);
			}
		});
		window.addComponentListener(new ComponentAdapter() {
			public void componentMoved(ComponentEvent e) {
				getContent().setPlacement(window.getBounds());
			}

			public void componentResized(ComponentEvent e) {
				getContent().setPlacement(window.getBounds());
			}
		});
		tab.setWindow(window, false);
		window.setSelectedTab(tab);
		ClientApplication.getInstance().getSidecarMgr().getSidecarTabs().add(tab);
	}

	/** The saved place, else beside the right edge of the main window. */
	private static Rectangle initialBounds(SidecarScannerContent content) {
		if (content.getPlacement() != null) {
			return content.getPlacement();
		}
		Window main = ClientApplication.getMainWindow();
		if (main != null && main.isShowing()) {
			Rectangle b = main.getBounds();
			return new Rectangle(b.x + b.width, b.y, WIDTH, Math.max(HEIGHT, b.height));
		}
		return new Rectangle(100, 100, WIDTH, HEIGHT);
	}

	private static final ScanParametersRequester parameters = new ScanParametersRequester();

	/**
	 * Opens a sidecar scanner beside the main window: the first saved template's scans, else the
	 * top gainers and losers of the server's first instrument. Before the server's scanner
	 * parameters are in, they are asked for and the page takes its content when they arrive.
	 */
	public static SidecarScannerPage open(ClientApplication app) {
		Flags manager = app.getSidecarMgr();
		SidecarScannerTemplate saved = null;
		for (Object t : manager.getTemplates().getTemplates())
			if (saved == null && !((SidecarScannerTemplate) t).isPredefined())
				saved = (SidecarScannerTemplate) t;
		SidecarScannerPage page = new SidecarScannerPage(contentFor(manager, saved), WintabColorSchemaStyle.IBIS_BLACK, saved == null);
		page.show();
		if (!Flags.isReady()) {
			manager.addListener(new ParametersWaiter(manager, page, saved));
			parameters.requestParameters();
		}
		return page;
	}

	/** The template's content; empty content while the scanner parameters are not in. */
	static SidecarScannerContent contentFor(Flags manager, SidecarScannerTemplate saved) {
		SidecarScannerTemplate template = saved != null ? saved : defaultTemplate(manager);
		return template == null ? new SidecarScannerContent() : manager.createContent(template);
	}

	/**
	 * The template of the top gainers and losers: no sorts of its own, the first instrument of
	 * the scanner parameters at that instrument's locations.
	 */
	static SidecarScannerTemplate defaultTemplate(Flags manager) {
		if (!Flags.isReady())
			return null;
		InstrumentList instruments = manager.getState().getState().getResponse().getInstruments();
		if (instruments == null || instruments.isEmpty())
			return null;
		Instrument instrument = (Instrument) instruments.get(0);
		SidecarScannerTemplate template = new SidecarScannerTemplate();
		template.setProduct(instrument.getType());
		template.setRegions(ArString.of(instrument.getSymbol()));
		template.setExchanges(ArString.of(instrument.getLocationScope() != null ? instrument.getLocationScope() : instrument.getSymbol()));
		template.setColumns(new Columns());
		return template;
	}

	/** Shows the page's window in front. */
	public void show() {
		tab.onTabableReady();
		tab.setTabActive(true);
	}

	public SidecarScannerTab getTab() {
		return tab;
	}

	public TabWindow getWindow() {
		return window;
	}

	/** The tabbed window the page's tab sits in (the same window as getWindow). */
	public TabWindow getTabbedPane() {
		return window;
	}

	public SidecarScannerContent getContent() {
		return content;
	}

	/** The content's settings: its template's id, columns and flags. */
	public SidecarScannerContent getSidecarSettings() {
		return content;
	}

	/**
	 * New content (another template, or the same one changed) rebuilds the tab's grids; the
	 * window keeps its place.
	 */
	public void setContent(SidecarScannerContent newContent) {
		SidecarScannerContent old = content;
		if (newContent.getPlacement() == null) {
			newContent.setPlacement(old.getPlacement());
		}
		content = newContent;
		tab.updateContent(newContent, ContentChange.ALL);
		setTitle(tab.getTitle());
	}

	public void setTitle(String title) {
		window.setTitle(title);
	}

	public String getTitle() {
		return window.getTitle();
	}

	public WintabColorSchemaStyle getStyle() {
		return style;
	}

	/** The descriptor of the page's template editor. */
	public TabDescriptor getTabDescriptor() {
		return editorDescriptor;
	}

	/** Where the page's template editor is kept. */
	public TabArea getTabArea() {
		return editorArea;
	}

	// ---- wintab context

	public WintabObservable getModel() {
		return this;
	}

	public WintabHost getHost() {
		return tab;
	}

	public LockOwnerFilter getLayoutState() {
		return null;
	}

	/** The session's trader settings, as the other wintab contexts read them. */
	public TraderConfig getConfig() {
		return ClientApplication.getInstance().getConfigManager().getTraderConfig();
	}

	public ApplicationMode getAppMode() {
		return ApplicationMode.FINANCIAL_DATA;
	}

	public TransferHandler getTransferHandler() {
		return null;
	}

	public Context getSelectionContext() {
		return Context.SCANNER_PAGE;
	}

	public HotkeyMgr getHotkeyManager() {
		return ClientApplication.getInstance().getActionManager().getHotkeyMgr();
	}

	public HotkeyHandler getHotkeyHandler() {
		return ClientApplication.getInstance().getActionManager().getHotkeyHandler();
	}

	public SelectionProvider getSelectionProvider() {
		return SelectionProvider.NONE;
	}

	public void addListener(WintabCapabilitiesListener listener) {
		listeners.add(listener);
	}

	public void removeListener(WintabCapabilitiesListener listener) {
		listeners.remove(listener);
	}

	/** The page's window closes; its tab stops its scans. */
	public void destroy() {
		window.dispose();
	}
}
