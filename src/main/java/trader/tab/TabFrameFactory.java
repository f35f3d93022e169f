/*
 * Creates, finds and restores tabbed frames together with the main and anchor windows, and opens
 * feature windows such as blotter, algo, FX, optimizer and Greek portfolio frames. Tab lookups and
 * tab changes go through the TabFrameModel handed to the superclass. A frame takes its slot from
 * an existing frame of the wanted class, or else from the default slot. restoreFromHibernation
 * drives startup: it resets the saved configurations and runs restorers by layout name in a fixed
 * order. finishMainWindowSetup then starts auto-saving and marks the factory ready, and the
 * startup queue is released. mainWindow and anchorWindow are shared state that minimizeAll and
 * restoreAll swap and that closeMainWindow clears.
 */
package trader.tab;

import feature.algotrader.AlgoTraderPanel;
import feature.algotrader.summary.AlgoSummaryPanel;
import feature.anchorwindow.AnchorWindow;
import feature.blotter.BlotterContent;
import feature.blotter.BlotterPanel;
import feature.desktop.DesktopHost;
import feature.destination.DestinationType;
import feature.evrule.EvRuleChecker;
import feature.fx.gui.FxTraderPanel;
import feature.greekportfolio.AlarmErrorHandler;
import feature.search.recorder.PrefetchMonitor;
import feature.selector.SelectorConstants;
import feature.welcome.WindowZOrderManager;
import feature.yieldoptimizer.OptimizerContent;
import feature.yieldoptimizer.YieldOptimizerPanel;

import torlerel.AbstractTorleRelTag;
import torlerel.TickTypeSupport;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.ClientFrame;
import jclient.DockableMainWindow;
import jclient.ErrorCodes;
import jclient.FloatingFrame;
import jclient.GridCellPanel;
import jclient.LayoutAutoSaver;
import jclient.LayoutSaveStrategy;
import jclient.MainWindow;
import jclient.Order;
import jclient.WindowTracker;
import jclient.page.PageLayout;
import jclient.page.PageManager;

import jfix.FixOrderState;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyDispatcher;
import pelbetec.selection.GroupSelection;

import ji18n.Language;

import belvalio.AbstractContent;
import belvalio.BladeTabsConfiguration;
import belvalio.FxContent;
import belvalio.ListOfContents;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import belvalio.WindowsSettings;
import belvalio.greekportfolio.GreekContent;

import veldaren.plaf.PopupManager;

import jutils.Logger;

import riskenv.risknav.AlarmCallbackIf;

import trader.action.ActionCallback;
import trader.common.FrameSlot;
import trader.common.FrameUtils;
import trader.common.factory.AbstractFrameFactory;
import trader.common.factory.ConfigurationCallback;
import trader.common.factory.FrameRestoreHandler;
import trader.common.tag.DateTimeTags;
import trader.option.OptionTraderWindow;
import trader.option.gui.OptionTraderPanel;
import trader.tab.greek.GreekPortfolioHelper;

import obtator.jclient.login.LoginUtils;
import obtator.jutils.thread.DelayedTimer;

public class TabFrameFactory extends AbstractFrameFactory implements FrameRestoreHandler {
	/**
	 * Width and height given to the algo frame by openOrderWindowInGroup, whether the frame is new
	 * or already holds tabs.
	 */
	private static Dimension defaultSize = new Dimension(1155, 865);
	public static final String bladeTabsKey = "BladeTabs";
	private static final int timeout = 10000;
	private static final int delayMillis = 500;
	/**
	 * restoreFromHibernation registers these layout names with the layout settings, passing "Main
	 * Window" as the main name. initTabNames hands the same names to the slot visitor as a set.
	 * Every name restored in restoreFromHibernation appears here.
	 */
	private static final String[] windowNames = {
	    "Main Window",
        "Anchor Window",
        "Activity Monitor",
        "Equity Research News",
        "Toolbox",
        "Quote Details Window",
        "Quote Matrix Window",
        "MainFrame",
        "OptionTrader",
        "Tabbed Window",
        "Top News"
	};
	
	/**
	 * Started in finishMainWindowSetup, after the main window and the restorers have run.
	 */
	private final LayoutAutoSaver windowsSettings;
	private final TabModel frameRegistry;
	/**
	 * Created lazily by getMainWindow or createMainWindow. minimizeAll and restoreAll swap it with
	 * anchorWindow, and closeMainWindow sets it to null.
	 */
	private MainWindow mainWindow;
	private DockableMainWindow anchorWindow;
	private final PageManager pageManager;
	/**
	 * Set only at the end of finishMainWindowSetup. isMainWindowReady also needs a main window
	 * with a root panel.
	 */
	private boolean ready;
	/**
	 * Keeps registerWindowListener from adding a second listener. restoreAll clears it so the next
	 * setup may register again.
	 */
	private boolean listenerAdded;
	/**
	 * Holds the last timer that showMainWindow scheduled for a delayed anchor show; read through
	 * getRestoreTimerOf.
	 */
	private DelayedTimer restoreTimer;
	/**
	 * Made on the first getTracker call from the window passed in then. Later calls return the
	 * same tracker, whatever window they pass.
	 */
	private WindowTracker tracker;
	   
	public PageManager getPageManager() {
		return pageManager;
	}

	public LayoutAutoSaver getWindowsSettings() {
		return windowsSettings;
	}
	
	public TabModel getFrameRegistry() {
		return frameRegistry;
	}

	public String getDisplayName() {
		return "Tabbed Window";
	}

	public MainWindow getMainWindow() {
		// The check only logs a warning; the window is still created and returned.
		if (PrefetchMonitor.getInstance().isPrefetchThread()) {
			Logger.warn("TabFrameFactory.mainWin() should not be called from prefetch thread");
		}
		
		// The first caller builds the window through createMainWindow, which also shows it outside
		// portal mode.
		if (mainWindow == null) {
			createMainWindow();
		}
		return mainWindow;
	}

	public TabFrameModel getTabsHelper() {
		// The cast holds because the constructor always hands a TabFrameModel to the superclass as
		// the frame model.
		return (TabFrameModel)getFrameModel();
	}
	
	public void addEntry(TabEntry entry) {
		getTabsHelper().addEntry(entry);
	}

	public void addOrderTab(GridCellPanel order) {
		getTabsHelper().addOrderTab(order);
	}
	
	public void removeOrderTab(GridCellPanel order) {
		getTabsHelper().removeOrderTab(order);
	}
	
	public void updateOrderTab(GridCellPanel order) {
		getTabsHelper().updateOrderTab(order);
	}
	
	public void clearTabs() {
		getTabsHelper().clearTabs();
	}
	
	public void refreshTabs() {
		getTabsHelper().refreshTabs();
	}

	/** 
	 * Finds the TradingPanel with the given TabKey.
	 * 
	 * @param key
	 * @return TradingPanel or null
	 */
	public TradingPanel findTab(TabKey key)	{
		  return getTabsHelper().findTab(key);
	}

	/**
	 * Finds all TradingPanels with the given TabKey
	 * @param key
	 * @return array of trading panels
	 */
	public TradingPanel[] findTabs(TabKey key) {
		return getTabsHelper().findTabs(key);
	}
	
	public TabFrame findFrameByOrder(GridCellPanel order) {
		return getTabsHelper().findFrameByOrder(order);
	}

	public TabFrame findFrameByTab(TradingPanel tab) {
		return getTabsHelper().findFrameByTab(tab);
	}

	public TabFrame findFrameByClass(Class frameClass) {
		return getTabsHelper().findFrameByClass(frameClass);
	}

	public TradingPanel findTabByOrder(GridCellPanel order) {
		return getTabsHelper().findTabByOrder(order);
	}

	public FrameSlot getDefaultWindowConfig() {
		return getTabsHelper().getDefaultSlot();
	}

	public DockableMainWindow getAnchorWindow() {
		return anchorWindow;
	}

	public boolean isAnchorVisible() {
		// True only for an AnchorWindow instance while the page layout is docked or floating. A
		// plain DockableMainWindow in this field counts as not visible.
		return (anchorWindow instanceof AnchorWindow &&
				(PageLayout.isDocked() || PageLayout.isFloating()));
	}

	public void setAnchorWindow(DockableMainWindow anchorWindow) {
		this.anchorWindow = anchorWindow;
	}

	public TabFrameFactory(ClientApplication settings) {
		// Every tab and slot lookup in this class goes through this TabFrameModel via
		// getTabsHelper.
		super(settings, new TabFrameModel());
		windowsSettings = new LayoutAutoSaver(settings, new LayoutSaveStrategy());
		frameRegistry = new TabModel(settings);
		pageManager = new PageManager();
	}
	
	/**
	 * Used only for OptionTraderPanel. An empty slot gets a new OptionTraderWindow built on it.
	 * Whatever frame the slot holds afterwards is returned as a TabFrame.
	 */
	private TabFrame createFrameFor(Class frameClass) throws TabFrameException {
		FrameSlot template = findOrCreateConfig(frameClass);
		if (template.isEmpty()) {
			new OptionTraderWindow(getApplication(), template);
		}
		return (TabFrame) template.getFrame();
	}

	public TabFrame getOrCreateFrame(Class frameClass) throws TabFrameException {
		return getOrCreateSizedFrame(frameClass, null);
	}

	/**
	 * Returns the frame for the class, creating a new TabFrame when the found slot is empty.
	 * windowSize applies only to a newly created frame; an existing frame keeps its size.
	 * OptionTraderPanel frames go through createFrameFor, so windowSize is ignored for them.
	 */
	public TabFrame getOrCreateSizedFrame(Class frameClass, 
			Dimension windowSize) throws TabFrameException {
		
		if (frameClass == OptionTraderPanel.class) {
			return createFrameFor(frameClass);
		}
		
		TabFrame frame;
		FrameSlot template = findOrCreateConfig(frameClass);
		if (template.isEmpty()) {
			frame = new TabFrame(getApplication(), template);
			if (windowSize != null)
				frame.setSize(windowSize);
		} else {
			frame = (TabFrame) template.getFrame();
		}
		
		return frame;
	}

	/**
	 * Takes the slot of the frame findFrameByClass returns, or the default slot when no such frame
	 * exists. A null slot from either path throws TabFrameException with the NO_FRAME_SLOT text,
	 * so callers never receive a null slot.
	 */
	private FrameSlot findOrCreateConfig(Class frameClass)
			throws TabFrameException {
		TabFrame frame = getTabsHelper().findFrameByClass(frameClass);
		FrameSlot template;
		
		if (frame == null) {
			template = getTabsHelper().getDefaultSlot();
		} else {
			template = frame.getSlot();
		}
		if (template == null) {
			throw new TabFrameException(DateTimeTags.NO_FRAME_SLOT.text());
		}
		return template;
	}

	
	/**
	 * Written by trackPage and cleared by takeLastPage, so each tracked window is handed out at
	 * most once.
	 */
	private java.awt.Window lastPage;

	/**
	 * Marks a window a page action opened as a window of that page, so the layout saves it and
	 * TabbedWindowRestorer opens it again through the same page; returns the window.
	 */
	public java.awt.Window trackPage(String page, java.awt.Window window) {
		// Only ManagedWindow instances get the page recorded as their configuration; other windows
		// are still remembered and returned.
		if (window instanceof jclient.ManagedWindow) {
			((jclient.ManagedWindow) window).setConfig(page, null);
		}
		lastPage = window;
		return window;
	}

	/** The window the last page action opened, taken once. */
	java.awt.Window takeLastPage() {
		java.awt.Window window = lastPage;
		lastPage = null;
		return window;
	}

	public WindowTracker getTracker(MainWindow mainWin) {
		if (tracker == null) {
			tracker = new WindowTracker(mainWin);
		}
		return tracker;
	}
	
	/**
	 * True only after finishMainWindowSetup has run and while a main window with a root panel
	 * exists. closeMainWindow nulls the window, which turns this false again even though ready
	 * stays set.
	 */
	public boolean isMainWindowReady() {
		return (	ready &&
					mainWindow != null &&
					mainWindow.getRootPanel() != null);
	}
	
	public boolean isAnyWindowVisible() {
		// False when there is no main window. Otherwise true when the main window is shown,
		// detached, or has its showing postponed by the z-order manager, so a window waiting to
		// appear already counts as visible.
		return (mainWindow == null ? false : (
				mainWindow.isVisible() ||  
				mainWindow.isDetached() || 
				WindowZOrderManager.getInstance().isPostponed(mainWindow)));
	}
	
	/**
	 * On the first call it builds the main window and shows it outside portal mode. On later calls
	 * it shows the existing window again unless attached mode is on. It then binds the window to
	 * the frame host again, between beginRestore and endRestore.
	 */
	private void createMainWindow() {
		if (mainWindow == null) {
			// The anchor slot is looked up only in attached mode. Outside it, anchorConfig stays
			// null, so the choice below cannot produce an AnchorWindow.
			FrameSlot anchorConfig = getLayoutSettings().isAttachedMode() ? findAnchorConfig() : null;

			// With trading permission, attached mode plus a saved anchor slot gives an
			// AnchorWindow on that slot. With permission but detached mode or no anchor slot, it
			// gives a MainWindow on the frame host. Without permission it always gives a
			// DockableMainWindow.
			mainWindow = getApplication().getPermissions().allowsTradingAction() ? 
					((getLayoutSettings().isAttachedMode() && anchorConfig != null) ? 
							new AnchorWindow(getApplication(), anchorConfig) : 
							new MainWindow(getApplication(), getTabsHelper().getFrameHost())) : 
			    new DockableMainWindow(getApplication(), getTabsHelper().getFrameHost());
			// getTracker creates the tracker on first use, so this works before any other caller.
			getTracker(mainWindow).track(mainWindow);
			mainWindow.init();
			
			if (!getApplication().isPortalMode()) {
				// mainWindow is already assigned here, so getMainWindow returns it without calling
				// createMainWindow again.
				getMainWindow().setVisible(true);
			}
		} else {
			if (!getLayoutSettings().isAttachedMode()) {
				// don't show in attached mode
				getMainWindow().setVisible(true);
			}
			
			getMainWindow().beginRestore();
			getTabsHelper().getFrameHost().setMainWindow(mainWindow);
			getMainWindow().endRestore();
		}
	}

	/**
	 * Uses only the first saved "Anchor Window" configuration and maps its slot id through the
	 * frame model. Returns null when no such configuration is saved.
	 */
	private FrameSlot findAnchorConfig() {
		FrameSlot anchorConfig;
		Iterator anchorIter = getLayoutSettings().findConfigurations("Anchor Window"); 
		WindowConfiguration anchorWinConfig = 
				anchorIter.hasNext() ? (WindowConfiguration)anchorIter.next() : null;
		if (anchorWinConfig != null) {
			anchorConfig = getFrameModel().findSlot(anchorWinConfig.getSlotId());
		} else {
			anchorConfig = null;
		}
		return anchorConfig;
	}
	
	public void clearAnchorWindow() {
		anchorWindow = null;
	}
	
	/**
	 * Passing null makes a newly built anchor use the default slot. If an anchor already exists,
	 * it is only reloaded and shown.
	 */
	public void resetAnchorWindow() {
		showAnchorWindow(null);
	}

	/**
	 * The first call builds an AnchorWindow on the given slot, or on the default slot when the
	 * slot is null. It attaches the window to the main window's dock, which may create the main
	 * window, and then initialises it. Later calls ignore the slot: they reload the existing
	 * window's content inside a restore bracket and show it again.
	 */
	private void showAnchorWindow(FrameSlot anchorConfig) {
		if (anchorWindow == null) {
			anchorWindow = new AnchorWindow(getApplication(), (anchorConfig == null ? 
					getTabsHelper().getDefaultSlot() : anchorConfig));
			getMainWindow().getDock().attach(anchorWindow);
			anchorWindow.init();
		} else {			
			anchorWindow.beginRestore();
			anchorWindow.reloadContent();
			anchorWindow.endRestore();
			anchorWindow.setVisible(true);
		}
	}
	
	/**
	 * Every saved configuration is reset before any restorer runs. With suspend true, the main
	 * window is neither created nor restored, and setup is not finished, so the startup queue is
	 * not released here. The anchor, activity monitor and toolbox restore only when their startup
	 * options ask for it.
	 */
	public void restoreFromHibernation(boolean suspend) {
		Logger.info("Restoring tab frames from hibernation");

		getLayoutSettings().setWindowNames(windowNames, "Main Window");
		Iterator configIter = getLayoutSettings().getConfigurations().iterator();
		
		while (configIter.hasNext()) {
			WindowConfiguration config = (WindowConfiguration)configIter.next();
			config.reset();
		}

		if (!suspend) {
			// The main window is created and its auto show turned off before its restorer runs.
			createMainWindow();
			getMainWindow().setAutoShow(false);
			Logger.info("  restoring mainwin");
			restoreWindows("Main Window", new MainWindowRestorer(this));
		}
		
		if (getApplication().getStartupOptions().isAnchorOnStartup() || 
				getApplication().getStartupOptions().isAnchorDocked()) {
			restoreWindows("Anchor Window", new AnchorWindowRestorer(this));
		}

		if (getApplication().getStartupOptions().isActivityMonitorOnStartup()) {
			restoreWindows("Activity Monitor", new ActivityMonitorRestorer(this));
		}

		restoreWindows("Equity Research News", new SummaryDialog(this));
		
		restoreWindows("Top News", new TopNewsRestorer(this));

		if (getApplication().getStartupOptions().isToolboxOnStartup()) {
			restoreWindows("Toolbox", new ToolboxRestorer(this));
		}
		
		// The same lists are passed to later restorers. mainFrames and quoteFrames go to
		// MainFrameRestorer and TabbedWindowRestorer, and optionFrames goes to
		// TabbedWindowRestorer, so these restoreWindows calls must keep their order.
		final LinkedList mainFrames = new LinkedList();
		restoreWindows("Quote Details Window", new QuoteDetailsRestorer(this, mainFrames));
		
		final LinkedList quoteFrames = new LinkedList();
		restoreWindows("Quote Matrix Window", new QuoteMatrixRestorer(this, quoteFrames));
		
		Logger.info("  restoring mainframes");

		restoreWindows("MainFrame", new MainFrameRestorer(this, mainFrames, quoteFrames));

		final LinkedList optionFrames = new LinkedList();
		restoreWindows("OptionTrader", new OptionTraderRestorer(this, optionFrames));

		Logger.info("  restoring other tab frames");
		// Runs last, after every named window has been restored, and receives all three lists.
		restoreWindows("Tabbed Window", new TabbedWindowRestorer(this, optionFrames, mainFrames, quoteFrames));
		Logger.info("  tab frames restored");
		
		if (!suspend) {
			// Only a full restore finishes setup and releases the startup queue. FrameFrontTask
			// entries that restoreTabFrame queued wait until here.
			finishMainWindowSetup(false);
			getApplication().getStartupQueue().release();
		}

		String login = getApplication().getUserName();
		// For FX users the FX trader is opened on a later event-queue pass, after this restore has
		// returned.
		if (LoginUtils.isFxUser(login)) {
			Logger.info("Opening fx trader later");
			SwingUtilities.invokeLater(new FxTraderOpener(this));
		}
	}
	
	/**
	 * Starts layout auto-saving and finishes main window startup in either session mode. Only in
	 * full mode with attached mode off are the default order tabs restored and the window listener
	 * considered. ready is set last, so isMainWindowReady stays false until startup is finished.
	 */
	private void finishMainWindowSetup(boolean suspend) {
		windowsSettings.start();
		if(getApplication().getConfig().getSession().isFullMode()) {
			if(!getLayoutSettings().isAttachedMode()) {
				getApplication().getOrderTabs().restore(OrderTabSource.DEFAULT, suspend);
				registerWindowListener(suspend);
			}
			mainWindow.finishStartup();
		} else {
			mainWindow.finishStartup();
		}
		ready = true;
	}
	
	/**
	 * Adds the listener at most once until listenerAdded is cleared, and only when suspend is true
	 * or the application runs in portal mode. For example, a normal start with suspend false
	 * outside portal mode returns at once, while restoreAll passes true and so registers it.
	 */
	private void registerWindowListener(boolean suspend) {
		if (listenerAdded || 
				(!suspend && !getApplication().isPortalMode())) {
			return;
		}
		listenerAdded = true;
		getApplication().getServiceRegistry().getWindowEvents().addListener( new WindowEventListener(this));
	}
	
	/**
	 * Reuses or creates a non-front frame for FxTraderPanel. An empty frame gets its content
	 * loaded from the FX layout settings, the callback takes over, and the frame is not shown
	 * here. A frame that already has tabs is shown and gets focus on a later event pass.
	 */
	protected void openFxTrader() {
		TabFrame frame = findOrCreate(FxTraderPanel.class);
		if (frame == null) {
			Logger.error("Error: could not create fxtrader frame");
			return;
		}
		if (frame.getTabCount() == 0) {
			Logger.info("Creating fx trader");
			FxContent.load(getApplication().getConfig().getFxSettings().getLayout(), new FxContentCallback(this, frame));
			return;
		}
		frame.setVisible(true);
		SwingUtilities.invokeLater(new FxTraderFocusTask(this, frame));
	}

	/**
	 * Contents are opened here only for hibernation configurations or for the main or anchor
	 * window. Other configurations are deferred while they are still loading, or else reported as
	 * empty. An exception anywhere in the method is logged and not rethrown.
	 */
	public void restoreTabFrame(TabFrame frame, WindowConfiguration config) {
		
		try {
			final boolean isHibernation = config.isHibernation(); 
			// only hibernated configurations and the main or anchor window restore their content here
			if (isHibernation || frame == mainWindow || frame == anchorWindow) {
				frame.setModified(false);
				// Counts contents that opened without an exception but report not restored.
				// Contents whose open throws are logged and not counted.
				int errorCount = 0;
				// Set when any content is background content. A tool window holding such content
				// keeps its focus policy unchanged.
				boolean hasUnshowable = false;
				
				List windowContent = new ArrayList();
				BladeTabsConfiguration bladeTabs = (BladeTabsConfiguration)config.getNamedContent(bladeTabsKey);
				ListOfContents contents = bladeTabs != null ? bladeTabs.getContents() : null;
				if (contents != null) {
					// blade tab contents take the place of the plain window contents
					Iterator iter = contents.iterator(); 
					while (iter.hasNext()) {
						AbstractContent acont = (AbstractContent)iter.next();
						windowContent.add(acont);
						acont.setBladeTab(true);
					}
				} else {
					for (int j = 0; j < config.getContentCount(); j++) {
						windowContent.add(config.getContentAt(j));
					}
				}
				
				Iterator contentIter = windowContent.iterator();
				while (contentIter.hasNext()) {
					AbstractContent acont = (AbstractContent)contentIter.next();
					if (acont.isBackgroundContent()) {
						hasUnshowable = true;
					}
					// Contents that are already open are skipped, so a repeated restore does not
					// open them twice.
					if (!acont.isOpened()) {
						try  {
							acont.open(frame.getContext(), frame);
							if (!acont.isRestored()) {
								errorCount++;
							}
						} catch (Exception e1) {
							Logger.logException(e1);
						}
					}
				}
				
				if (!FrameUtils.isToolWindow(frame) || !hasUnshowable) {
				    frame.getFocusPolicy().configure(true, true);
				}
				
				frame.buildTabs();
				// Checks the frame's own configuration for blade tabs, not the config argument.
				if ((frame.getConfiguration().getNamedContent(bladeTabsKey)) != null) {
				    frame.buildBladeTabs();
				}
				frame.finishLayout();

				// An already visible frame is only revalidated and repainted, and a dockable main
				// window among them is sent through showMainWindow. Hidden frames take the branch
				// below.
				final boolean makeVisible = frame.isVisible();
				if (makeVisible) {
					frame.validate();
					frame.repaint();
					
					if (frame instanceof DockableMainWindow) {
						showMainWindow((DockableMainWindow) frame);
					}
				} else {
					// When an anchor window exists, only its visibility counts; without one,
					// isAnyWindowVisible decides.
					boolean canPopOutOrFront = getAnchorWindow() != null ? 
							getAnchorWindow().isVisible() : isAnyWindowVisible();
					
			    	// In portal mode a hidden main window stays hidden. A hidden ordinary frame is
			    	// shown at once when canPopOutOrFront is true. Otherwise it is marked pending
			    	// and queued as a FrameFrontTask on the startup queue. Hidden main and anchor
			    	// windows outside that case go through showMainWindow.
			    	if (frame != mainWindow || !getApplication().isPortalMode()) {
			    		if (canPopOutOrFront && frame != anchorWindow && frame != mainWindow) {
			    			frame.setVisible(true);
			    		} else if (frame == anchorWindow || frame == mainWindow) {
			    			showMainWindow((MainWindow) frame);
			    		} else {
			    			frame.setPendingShow(true);
			    			getApplication().getStartupQueue().add(new FrameFrontTask(this, frame));
			    		}
			    	}
				}
				
				// Only ordinary frames whose every content restored get the RestoredFrameTask;
				// main and anchor windows never do.
				if (errorCount == 0 && frame != mainWindow && frame != anchorWindow) {
					Logger.invokeLater(new RestoredFrameTask(this, frame));
				}
				return;
			}
			// A configuration that is still loading gets a callback that restores the frame once
			// loading finishes. A main or anchor window with no content and no pending load is
			// left as it is, without an error.
			if (config.isLoading()) {
				config.whenLoaded(this, new DeferredRestoreCallback(this, frame));
			} else if (frame != mainWindow && frame != anchorWindow) {
				Logger.error("Error: attempt to restore tab frame without content, configuration [" + config + "], tab frame [" + frame + "]");
				Logger.invokeLater(new EmptyFrameTask(this, frame));
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

    /**
     * Only the anchor window with the delayed show option goes through the timer. It is marked
     * pending, and a VisibilityRetryTask wrapping a ShowWindowTask is scheduled after delayMillis.
     * Each such call replaces restoreTimer; every other window is shown at once.
     */
    public void showMainWindow(final MainWindow win) {
        if (getApplication().getStartupOptions().isDelayedAnchorShow() &&
				win == anchorWindow) {
            win.setPendingShow(true);
            final ShowWindowTask doVisible = new ShowWindowTask(this, win);
            restoreTimer = DelayedTimer.schedule(delayMillis, new VisibilityRetryTask(this, doVisible, 20));
            restoreTimer.start();
        } else {
            win.setVisible(true);
        }
    }

    public void applyConfiguration(WindowConfiguration config,
			ConfigurationCallback callback) {
		callback.apply(config);
	}
	
	@Override
	public void onHibernationChanged(boolean suspend) {
		super.onHibernationChanged(suspend);
		// The option trader window id is reset only after the superclass has handled the change.
		getApplication().getOptionTraderSettings().setWindowId(-1);
	}
	
	@Override
	protected void initTabNames() {
		// The visitor receives the layout names as a set and runs over every slot of the frame
		// model.
		HashSet frameNames = new HashSet(Arrays.asList(windowNames));
		
		getFrameModel().visitSlots(new WindowNameVisitor(this, frameNames));
		
	}
	
	/**
	 * Both window references are dropped no matter what. Each window is closed only when it is
	 * neither a DesktopHost nor detached. Popups close before the main window, and the main window
	 * is also disposed. A second call does nothing further, since both fields are then null.
	 */
	public void closeMainWindow(boolean suspend) {
		if (anchorWindow != null) {
			if (!(anchorWindow instanceof DesktopHost) && 
					!anchorWindow.isDetached()) {
				anchorWindow.close(suspend);
			}
			anchorWindow = null;
		}

		if (mainWindow == null) {
			return;
		}
		PopupManager.getInstance().closeAll();
		
	    if (!(mainWindow instanceof DesktopHost) && !mainWindow.isDetached()) {
	        mainWindow.close(suspend);
	        mainWindow.dispose();
	    }
		mainWindow = null;
	}
	
	/**
	 * Makes the anchor act as the main window. The old main window leaves the tracker history and
	 * the frame host loses its main window. The selector then resets and attached mode is switched
	 * on before the menus update. The hotkey dispatcher is removed and added again on the current
	 * keyboard focus manager.
	 */
	public void minimizeAll() {
		tracker.getHistory().remove(mainWindow);
		mainWindow = anchorWindow;
		anchorWindow = null;
		getTabsHelper().getFrameHost().setMainWindow(null);
		
		getApplication().getSelector().reset();
		getLayoutSettings().setAttachedMode(true);
		
		getApplication().getMenuManager().update();
		((DockableMainWindow) mainWindow).setActingAsMain(true);
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(HotkeyDispatcher.INSTANCE);
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(HotkeyDispatcher.INSTANCE);
	}

	/**
	 * Reverses minimizeAll. Attached mode is switched off before createMainWindow, so with trading
	 * permission the new window is a plain MainWindow rather than an AnchorWindow. The former
	 * acting main window becomes the anchor and is attached to the new one. listenerAdded is
	 * cleared and setup finishes with suspend true, so in full mode the window listener can
	 * register again. The layout is then restored and applied.
	 */
	public void restoreAll() {
		anchorWindow = (DockableMainWindow) mainWindow;
		anchorWindow.setActingAsMain(false);
		mainWindow = null;
		getLayoutSettings().setAttachedMode(false);
		createMainWindow();
		mainWindow.attachAnchor(anchorWindow);
		mainWindow.setVisible(true);
		getTabsHelper().getFrameHost().setMainWindow(mainWindow);
		getApplication().getMenuManager().update();
		listenerAdded = false;
		finishMainWindowSetup(true);
		
		getApplication().getLayoutManager().restore();
		getApplication().getLayoutManager().apply();
	}

	@Override
	public void release() {
		super.release();
	}

	/**
	 * Fetches order tab i and adds it to the tabs on every call before returning it.
	 */
	public GridCellPanel getOrderTab(int i) {
		GridCellPanel orderTabContent = 
			getApplication().getOrderTabs().get(i);
		addOrderTab( orderTabContent);
		return orderTabContent;
	}

	public TabFrame getOrderFrame(int id) {
		return findFrameByOrder(
				getApplication().getOrderTabs().get(id));
	}

	public void applyGroupFilter(ErrorCodes group, boolean lookInLogs) {
		getTabsHelper().applyGroupFilter(group, lookInLogs);
	}

	public void removeGroupFilter(ErrorCodes group, boolean checkLogs) {
		getTabsHelper().removeGroupFilter(group, checkLogs);
	}

	public void demoteMainWindow() {
		getTabsHelper().demoteMainWindow();
	}

	public void promoteAnchorWindow() {
		getTabsHelper().promoteAnchorWindow();
	}

	public FloatingFrame openWindowSized(TradingPanel tab, Dimension winSize) {
		return openWindowWith(tab, winSize, WindowOpenCallback.NOOP);
	}

	/**
	 * Wraps the callback in SizedWindowCallback so the size travels with it. Each openWindow
	 * variant ends in openWindowInSlot with the default slot.
	 */
	public FloatingFrame openWindowWith(TradingPanel tab, Dimension winSize, WindowOpenCallback callback) {
		return openWindow(tab, new SizedWindowCallback(this, winSize, callback));
	}

	public FloatingFrame openWindow(TradingPanel tab, WindowOpenCallback callback) {
		return openWindowWithAction(tab, callback, null);
	}

	/**
	 * slotName passes through to the new FloatingFrame. A null default slot is reported through
	 * callback.onError.
	 */
	public FloatingFrame openWindowNamed(String slotName, TradingPanel tab, WindowOpenCallback callback, ActionCallback actionCallback) {
		return openWindowInSlot(getDefaultWindowConfig(), slotName, tab, callback, actionCallback);
	}

	public FloatingFrame openWindowWithAction(TradingPanel tab, WindowOpenCallback callback, ActionCallback actionCallback) {
		return openWindowNamed(null, tab, callback, actionCallback);
	}

	/**
	 * Builds a FloatingFrame on the slot, titled by the tab, opens the tab in it and queues a
	 * WindowOpenedTask with the callback. With a null slot nothing is built: the error is logged,
	 * reported to the callback, and null is returned.
	 */
	public FloatingFrame openWindowInSlot(FrameSlot defaultConfig, 
			String slotName, 
			TradingPanel tab, 
			WindowOpenCallback callback, 
			ActionCallback actionCallback) {
		FloatingFrame outerFrame = null;

		if (defaultConfig != null) {
			// A null tab opens the frame without a title.
			outerFrame = new FloatingFrame(getApplication(), defaultConfig, slotName, tab != null ? tab.getTitle() : null);
			// A missing tab and a tool tab both give tool style.
			if (tab == null) {
				outerFrame.setToolStyle();
			} else if (tab.isToolTab()) {
				outerFrame.setToolStyle();
			}
			if (tab != null) {
				outerFrame.openTab(tab, actionCallback, 
						DateTimeTags.DEFAULT_TAB_TITLE.text());
			}
			
			// Focus is configured unless a tool window carries a tab whose content is background
			// content.
			if (!FrameUtils.isToolWindow(outerFrame) || tab == null ||
					!tab.getContent().isBackgroundContent()){
				outerFrame.getFocusPolicy().configure(true, true);
			}
			
			// Queued rather than run here, so the task runs after this method has returned the
			// frame.
			Logger.invokeLater(new WindowOpenedTask(this, outerFrame, tab, callback));
		} else {
			String msg = "Error: no available slots";
			Logger.error(msg);
			callback.onError(msg);
		}
		return outerFrame;
	}
	
	/**
	 * Never brings the frame to front, and leaves the group unknown.
	 */
	private TabFrame findOrCreate(Class frameClass) {
		return findOrCreateShown(frameClass, false);
	}
	public TabFrame findOrCreateShown(Class frameClass, boolean makeFront) {
		return findOrCreateInGroup(frameClass, makeFront, new GroupSelection(WindowGroup.GROUP_UNKNOWN));
	}
	/**
	 * An existing frame for the class is returned as it is, with its front state and group
	 * unchanged. Only a new frame uses makeFront (FloatingFrame versus plain TabFrame) and the
	 * group. Returns null when no frame exists and no default slot is available.
	 */
	public TabFrame findOrCreateInGroup(Class frameClass, boolean makeFront, GroupSelection windowGroup) {
		TabFrame frame = findFrameByClass(frameClass);
		if (frame == null) {
			FrameSlot defaultConfig = getDefaultWindowConfig();
			if (defaultConfig != null) {
				frame = makeFront ? new FloatingFrame(getApplication(), defaultConfig) :
									new TabFrame(getApplication(), defaultConfig);
				WindowGroup group = windowGroup.getGroup();
				if (group != null) 
					frame.setGroup(group);
			} else {
				Logger.error("Error: no available slots");
			}
		}
		return frame;
	}

	/**
	 * The frame is found or created in front; attachOptimizer then adds the panel or adds its
	 * entry again, and raises the frame.
	 */
	public TabFrame openYieldOptimizer(GroupSelection windowGroup) {
		TabFrame frame = findOrCreateInGroup(YieldOptimizerPanel.class,
					true, windowGroup);
		return attachOptimizer(frame); 
	}

	/**
	 * When the frame found from the source holds exactly one tab and that tab is not a tool tab,
	 * the application's active frame is used instead. The optimizer is then attached to the
	 * result.
	 */
	public TabFrame findFrameByComponent(Component source) {
		TabFrame frame = HotkeyAction.findFrame(source);
		if (frame.getTabCount() == 1 && !frame.getTab(0).isToolTab()) {
			frame = getApplication().getActiveFrame();
		}
		
		frame = attachOptimizer(frame);
		return frame; 
	}

	/**
	 * A null holder passes straight through. If an optimizer panel already exists, its entry is
	 * added again. Otherwise a new panel is built from the holder's saved OptimizerContent and
	 * added to the holder. Either way the holder is shown and brought to front.
	 */
	private TabFrame attachOptimizer(TabFrame preSelected) {
		TabFrame optimizerHolder = preSelected;
		
		if (optimizerHolder != null) {
			YieldOptimizerPanel optimizerPanel = (YieldOptimizerPanel) findTab(new OptimizerTabKey(this));
			if (optimizerPanel != null) {
				addEntry(optimizerPanel.getEntry());
			} else {
				OptimizerContent optimizerCont = (OptimizerContent) optimizerHolder.getConfiguration().findContent(OptimizerContent.class);
    			optimizerHolder.addTab(new YieldOptimizerPanel(optimizerCont));
			}
			
			optimizerHolder.setVisible(true);
			optimizerHolder.toFront();
		}
		return optimizerHolder;
	}

	public TabFrame openBlotter(boolean seeConfirm, String itemTitle, String initialFilter, DestinationType dt) {
		return openBlotterInGroup(seeConfirm, itemTitle, initialFilter, dt, new GroupSelection(WindowGroup.GROUP_UNKNOWN));
	}
	
	/**
	 * Reuses the blotter with the same title and destination by activating it and returning its
	 * frame. Otherwise a front frame for BlotterPanel is found or created. A new panel is added
	 * only when that frame has no tabs, titled with itemTitle, or with the user name when
	 * itemTitle is empty. The new panel is registered with the blotter registry only after the
	 * frame is shown.
	 */
	public TabFrame openBlotterInGroup(boolean seeConfirm, 
			String itemTitle, 
			String initialFilter, 
			DestinationType dt, 
			GroupSelection windowGroup) {
		TradingPanel oldPanel = 
			findBlotter(itemTitle, dt);
		if (oldPanel != null) {
			oldPanel.activate();
			return oldPanel.getFrame();
		}
			
		
		TabFrame frame = findOrCreateInGroup(BlotterPanel.class, true, windowGroup);
		if (frame == null) {
			return null;
		}
		BlotterPanel newPanel = null;
		if (frame.getTabCount() == 0) {
			BlotterContent cont = new BlotterContent(
						(Logger.isNotEmpty(itemTitle) ? 
								itemTitle : 
								getApplication().getUserName()), 
								initialFilter, 
								dt);
	
			newPanel = new BlotterPanel(cont);
			frame.addTab(newPanel);
			if (seeConfirm) {
				newPanel.getController().getConfirmations().show();
			}
		}
		// Only an assigned group is applied; for an unassigned selection the frame keeps its
		// group.
		WindowGroup group = windowGroup.getGroup();
		if (group.isAssigned()) {
			frame.setGroup(group);
		}
		
		frame.setVisible(true);
		frame.toFront();
		
		if (newPanel != null) {
			getApplication().getServiceRegistry().getBlotterRegistry().register(newPanel);
		}
		return frame;
	}

	public void openOrderWindow(Order order, ErrorCodes errorCode) {		
		openOrderWindowInGroup(order, errorCode, new GroupSelection(WindowGroup.GROUP_UNKNOWN));
	}
		
	/**
	 * Three checks can stop the call with a message: a blocked id, an order that is neither algo
	 * nor untransmitted, and an order the user does not own. A null order passes the last two.
	 */
	public void openOrderWindowInGroup(Order order, ErrorCodes windowId, GroupSelection windowGroup) {
		if (EvRuleChecker.isBlocked(windowId)) {
            Logger.showMessage(ClientApplication.getMainFrame(), DateTimeTags.NOT_ALLOWED_FOR_CONTRACT.format(new String[] { windowId.getName() }));
            return;
        }
		if (order != null && !order.isAlgo() && order.getState() != FixOrderState.UNTRANSMITTED) {
			Logger.showMessage(ClientApplication.getMainFrame(), Language.get("Order_not_algo"));
			return;
		}

		if (order != null && !order.isOwnedByUser()) {
			Logger.showMessage(ClientApplication.getMainFrame(), Language.get("AccDist_wrong_user"));
			return;
		}
		
		TabFrame frame = findAlgoFrame(windowGroup);
		if (frame == null) {
			return;
		}
		
		ErrorCodes errCode = null;
		// errCode stays null for undefined or placeholder ids, so only a real id later sets the
		// panel's underlying.
		if (!ErrorCodes.isUndefined(windowId)) {
			if (!windowId.isPlaceholder()) 
				errCode = windowId;
		}

        // A frame with no tabs also gets defaultSize as its preferred size. In both cases the
        // frame is sized to 1155 by 865.
        if (frame.getTabCount() == 0) {
            frame.setPreferredSize(defaultSize);
            frame.setSize(defaultSize);
        } else {
            frame.setSize(defaultSize);
        }
		
		AlgoTraderPanel algoPanel = null;
		// With an order, the tab for that order is reused or created, and the id is not applied.
		// Without an order, the shared algo tab is reused or created and gets errCode as its
		// underlying when errCode is set.
		if (order != null) {
			algoPanel = (AlgoTraderPanel)findTab(new AlgoOrderTabKey(this, order));
			if (algoPanel == null) {
				algoPanel = new AlgoTraderPanel(order);
				frame.addTab(algoPanel);
			}
		} else {
			algoPanel = (AlgoTraderPanel)findTab(new AlgoTabKey(this));
			if (algoPanel == null) {
				algoPanel = new AlgoTraderPanel();
				frame.addTab(algoPanel);
			}
			if (errCode != null) {
				algoPanel.setUnderlying(errCode);
			}
		}

		// Selection, layout refresh and showing happen for reused and new panels alike. Focus is
		// requested on a later event pass.
		frame.selectEntry(algoPanel.getEntry());
		frame.refreshLayout();
		frame.setVisible(true);
		SwingUtilities.invokeLater(new AlgoFrameFocusTask(this, frame));
	}

	public synchronized void openGreekPortfolio(ErrorCodes windowId, GroupSelection windowGroup) {
		openGreekPortfolioFor(windowId, windowGroup, null);
	}

	/**
	 * Synchronized like the other Greek portfolio methods, so these calls on one factory run one
	 * at a time. An id that fails the tick type check is rejected with a message when no alarm
	 * callback is given. With a callback, such an id is treated as a ticker instead. A null id
	 * skips the check.
	 */
	public synchronized void openGreekPortfolioFor(ErrorCodes windowId, GroupSelection windowGroup, AlarmCallbackIf acif) {
		boolean isTicker = false;

		if (windowId != null && !TickTypeSupport.INSTANCE.isSupported(windowId, AbstractTorleRelTag.OverrideValidityCheck.NONE)) {
			if (acif == null) {
				getApplication().getActiveFrame().showMessage("Greek_portfolio_for_us_stock_index_only");
				return;
			}
			isTicker = true;
		}
		
		GreekContent greekContent = GreekPortfolioHelper.createContent(acif);
		ErrorCodes tabErrCode = GreekPortfolioHelper.resolveUnderlying(windowId, greekContent, isTicker);

		getApplication().getSelector().select(SelectorConstants.GREEK_PORTFOLIO);
		TabFrame frame = findOrCreate(AlarmErrorHandler.class);
		if (frame == null) {
			return;
		}

		// A null selection leaves the frame's group unchanged; a given selection sets whatever
		// group it holds.
		if (windowGroup != null) 
			frame.setGroup(windowGroup.getGroup());

		// An existing tab for the callback and underlying has its entry added again and is
		// refreshed with the new callback. Otherwise a new handler is created, using the Greek
		// content when the helper made one. It is added to the frame first and then given its
		// callback and underlying.
		AlarmErrorHandler errorHandler = (AlarmErrorHandler) findTab(GreekPortfolioHelper.createTabKey(acif, tabErrCode));
		if (errorHandler == null) {
			if (greekContent == null) {
				errorHandler = new AlarmErrorHandler();
			} else {
				errorHandler = new AlarmErrorHandler(greekContent);
			}
			
			frame.addTab(errorHandler);
			errorHandler.setAlarmCallback(acif);
			errorHandler.setUnderlying(tabErrCode);
		} else {
			addEntry(errorHandler.getEntry());
			errorHandler.setAlarmCallback(acif);
			errorHandler.refresh();
		}

		frame.refreshLayout();
		
		frame.setVisible(true);
	}

	/**
	 * Never creates a tab; it selects the matching tab if present. A null group is looked up as
	 * ErrorCodes.NONE. The frame itself may still be created by findOrCreate.
	 */
	public synchronized void updateGreekPortfolio(ErrorCodes group, AlarmCallbackIf acif) {
		if (group == null) {
			group = ErrorCodes.NONE;
		}

		getApplication().getSelector().select(SelectorConstants.GREEK_PORTFOLIO);
		TabFrame frame = findOrCreate(AlarmErrorHandler.class);
		if (frame == null) {
			return;
		}

		AlarmErrorHandler errorHandler = (AlarmErrorHandler) findTab(GreekPortfolioHelper.createTabKey(acif, group));
		if (errorHandler != null) {
			frame.selectTab(errorHandler);
		}
		frame.refreshLayout();
	}
	
	public boolean hasOpenWindow(String title) {
		AlarmErrorHandler tab = (AlarmErrorHandler)findTab(new GreekPortfolioTabKey(this, title));
		return tab == null ? false : true;
	}
	
	public boolean hasBlotter(String itemTitle, DestinationType dt) {
		TradingPanel panel = findBlotter(itemTitle, dt);
		return panel == null ? false : true;
	}

	public TradingPanel findBlotter(final String itemTitle, final DestinationType dt) {
		TradingPanel panel = 
			findTab(new BlotterTabKey(this, itemTitle, dt));
		return panel;
	}

	/**
	 * Counts the trading panels that findTabs returns for the class key.
	 */
	public int countFrames(Class frameClass) {
		return findFrames(frameClass).length;
	}

	public TradingPanel[] findFrames(final Class frameClass) {
		return findTabs(new TabClassKey(this, frameClass));
	}

	/**
	 * Prefers the frame that already holds an AlgoTraderPanel. Otherwise the frame for
	 * AlgoSummaryPanel is found or created in front with the given group.
	 */
	public TabFrame findAlgoFrame(GroupSelection windowGroup) {
		TabFrame frame = findFrameByClass(AlgoTraderPanel.class);
		if (frame == null) {
			frame = findOrCreateInGroup(AlgoSummaryPanel.class, true, windowGroup);
		}
		return frame;
	}

	public boolean hasAlgoFrame() {
		TradingPanel tab = findTab(new AnyAlgoTabKey(this));
		return tab == null ? false : true;
	}

	private Set getVisibleTabFrames() {
		Frame [] frames = Frame.getFrames();
		Set visibleFrames = new HashSet();
		for (Frame frame : frames) {
			if (frame instanceof ClientFrame) {
				if (((ClientFrame)frame).isMinimized()) {
					visibleFrames.add((ClientFrame)frame);
				} else if (((ClientFrame)frame).isVisible()) {
					visibleFrames.add((ClientFrame)frame);
				}
			}
		}	
		return visibleFrames;
	}

	/**
	 * Returns null when the name is acceptable, or else the localized message of the first failing
	 * check. The checks, in order, are: empty name, "API" in any case, the reserved page name in
	 * any case, and a tab that PageNameKey finds for this panel and name.
	 */
	public String validatePageName(final TradingPanel curPanel, final String newName) {
		String error = null;
		if (Logger.isEmpty(newName)) {
			error = Language.get("Page_name_not_empty");
		} else if (newName.equalsIgnoreCase("API")) {
			error = Language.get("MainWin_Inf_24");
		} else if (newName.equalsIgnoreCase(DateTimeTags.RESERVED_PAGE_NAME.text())) {
			error = Language.get("MainWin_Inf_23"); 
		} else {
			TradingPanel oldPanel = 
				findTab(new PageNameKey(this, curPanel, newName));
			if (oldPanel != null) {
				error = Language.get("MainWin_Inf_25"); 
			}
		}
		return error;
	}
	
	public TradingPanel findTabByClass(final Class tabClass) {
		TradingPanel tab = 
			findTab(new TabClassMatchKey(this, tabClass));
		return tab;
	}

	/**
	 * These static accessors give other classes in the package access to private fields and
	 * methods. Each numbered getSettings accessor returns the same layout settings.
	 */
	static MainWindow getMainWindowOf(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.mainWindow;
	}

	static void restoreAnchorOf(TabFrameFactory tabFrameFactory, FrameSlot defaultConfig) {
		tabFrameFactory.showAnchorWindow(defaultConfig);
	}

	static DockableMainWindow getAnchorWindowOf(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.anchorWindow;
	}

	static WindowsSettings getSettingsOne(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsTwo(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsThree(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsFour(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsFive(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsSix(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsSeven(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsEight(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsNine(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsTen(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsEleven(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsTwelve(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsThirteen(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static WindowsSettings getSettingsFourteen(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.getLayoutSettings();
	}

	static DelayedTimer getRestoreTimerOf(TabFrameFactory tabFrameFactory) {
		return tabFrameFactory.restoreTimer;
	}

	

	/** The open frame holding a blotter of the destination; null when none is open. */
	public <R> R findFrame(boolean a0, java.lang.Object a1, java.lang.Object a2, Object destination, Object a4) {
		// Only the frame that findFrameByClass returns for BlotterPanel is searched. The first
		// blotter tab whose isFor accepts the destination makes that frame the result, which is
		// cast unchecked to the caller's type R.
		TabFrame frame = findFrameByClass(BlotterPanel.class);
		for (int i = 0; frame != null && i < frame.getTabCount(); i++) {
			if (frame.getTab(i) instanceof BlotterPanel && ((BlotterPanel) frame.getTab(i)).isFor((feature.destination.DestinationType) destination)) {
				return (R) frame;
			}
		}
		return null;
	}
}
