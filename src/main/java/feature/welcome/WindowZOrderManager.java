/*
 * Tracks the stacking order of the application's NewsItem frames and reproduces a stored order
 * when windows are opened. A singleton receives AWT window events on the event dispatch thread.
 * Once the order is locked, a focus gain moves the window to the end of an insertion-ordered set,
 * so the last element is the top window. Until then, focus gains are only logged, and newly opened
 * windows missing from the stored key list are kept aside as pending. restoreZOrder starts the
 * restore, possibly polling until every configured window exists, and finishRestore merges pending
 * windows, shows postponed ones and notifies menu and welcome listeners.
 */
package feature.welcome;

import feature.desktop.DesktopHost;
import feature.selector.menu.MenuListener;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import jclient.NonPostponableWindow;
import jclient.ClientApplication;
import jclient.SelfRaisingWindow;

import belvalio.WindowConfiguration;
import belvalio.WindowConfigurationMap;

import veldaren.plaf.WindowDesktopSupport;
import veldaren.plaf.ZOrderLog;

import jutils.Logger;

import obtator.jclient.NewsItem;
import jclient.HideWelcomeListener;
import jclient.ShowWelcomeListener;
import obtator.jutils.LogSource;
import obtator.jutils.VisibilityController;
import obtator.jutils.SummaryDialog;
import obtator.jutils.thread.ScheduledTask;

public class WindowZOrderManager implements AWTEventListener, LogSource {

	/**
	 * Read on the event thread when a focus gain decides whether to raise other windows; volatile,
	 * so a write from another thread is seen there.
	 */
	private volatile boolean enabled;
	private static final int TIMEOUT_MS = 10000;
	private static final WindowZOrderManager instance = new WindowZOrderManager();
	/**
	 * Iteration order is stacking order, bottom first: remove followed by add moves a window to
	 * the end, and the last element is the top window.
	 */
	private final Set frontWindows = new LinkedHashSet();
	/**
	 * Windows opened before ordering whose key is not in the stored order; restoreFrontOrder
	 * stacks them above the stored ones.
	 */
	private final Set pendingWindows = new LinkedHashSet();
	/**
	 * While true, a focus gain only updates frontWindows and raises nothing.
	 */
	private boolean restoring = false;
	private final Set menuListeners = new HashSet();
	private final Set welcomeListeners = new LinkedHashSet();
	/**
	 * When true, an opened window is tracked immediately instead of waiting for restoreFrontOrder.
	 */
	private boolean ordered;
	/**
	 * Window keys from settings, bottom first; null until restoreFromSettings runs. Arrays.asList
	 * gives a fixed-size list.
	 */
	private List order;
	private final PropertyChangeListener propertyListener = new WindowVisibilityListener(this);
	ScheduledTask restoreTimer;
	/**
	 * True when nothing is stored or after finishRestore; while false, windows can be postponed
	 * and focus gains are ignored.
	 */
	private boolean locked;
	/**
	 * A list, so postponing the same window twice stores it twice, and one un-postpone removes one
	 * copy.
	 */
	private Collection postponedWindows = new java.util.ArrayList();
	/**
	 * Poll period of the restore timer; TIMEOUT_MS / restoreDelayMs = 10000 / 500 = 20 is handed
	 * to ItemsRefreshTask.
	 */
	private static final int restoreDelayMs = 500;
	
	public static WindowZOrderManager getInstance() {
		return instance;
	}
	
	private WindowZOrderManager() {
	}
	
	/**
	 * Returns a copy, bottom first, so callers cannot change the tracked order.
	 */
	public List getWindows() {
		return new ArrayList(this.frontWindows);
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}
	
	public boolean isZOrderStored() {
		return this.order != null && this.order.size() > 0;
	}
	
	public boolean isLocked() {
		return this.locked;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	void setRestoring(boolean restoring) {
		this.restoring = restoring;
	}

	/**
	 * The stored order is applied: windows opened meanwhile stack above the stored ones, and from
	 * now on the windows are tracked as they gain focus.
	 */
	void finishRestore() {
		// Pending windows are appended, so they end up above the windows already tracked.
		this.frontWindows.addAll(this.pendingWindows);
		this.pendingWindows.clear();
		this.restoring = false;
		this.locked = true;
		this.ordered = true;
		// Runs after locked is set, so postponeWindow refuses new entries while the list is
		// emptied.
		flushPostponed();
		notifyMenuListeners();
		notifyWelcomeListeners();
	}

	private static boolean isZOrderSupported() {
		return ClientApplication.isRunning() && ClientApplication.getInstance().getDesktopOptions().isDesktopModeEnabled();
	}

	/**
	 * Returns true when a window was added or, with post2all false, when it was present and
	 * removed; NonPostponableWindow instances and the locked state are always refused.
	 */
	public boolean postponeWindow(NewsItem windowToPostpone, boolean post2all) {
		boolean rc = false;
		if (windowToPostpone instanceof NonPostponableWindow) {
			return false;
		}
		if (this.locked) {
			return false;
		}
		if (post2all) {
			this.postponedWindows.add(windowToPostpone);
			rc = true;
		} else {
			rc = this.postponedWindows.remove(windowToPostpone);
		}
		return rc;
	}

	@Override
	public void eventDispatched(AWTEvent event) {

		// The window sets are plain unsynchronized collections; handling stays on the event
		// dispatch thread.
		if (!SwingUtilities.isEventDispatchThread()) {
			throw new RuntimeException("This method can only be called from event dispatch thread");
		}
		
		WindowEvent we = (WindowEvent) event;
		Window wnd = we.getWindow();
		
		// A null answer counts as not suppressed.
		Boolean ecombo = VisibilityController.getInstance().isSuppressed(wnd);
		if (ecombo != null && ecombo.booleanValue()) {
			return;
		}

		switch (we.getID()) {
		case WindowEvent.WINDOW_GAINED_FOCUS: {
			if ((wnd instanceof NewsItem) && wnd.isVisible()) {
				NewsItem item = (NewsItem) wnd;
				if (!locked) {
					ZOrderLog.getInstance().logWindow(item, false, new Object[]{"received focus gained event from window while restoring z-order"});
					return;
				}
				ZOrderLog.getInstance().logWindow(item, false, new Object[]{"Frame gained focus"});
				boolean alreadyExist = this.frontWindows.contains(item);
				// The property listener is attached only when the window is not yet tracked, so it
				// is added at most once per tracking.
				if (!alreadyExist) {
					wnd.addPropertyChangeListener(this.propertyListener);
				}
				this.frontWindows.remove(item);
				this.frontWindows.add(item);
				ZOrderLog.getInstance().logOrder(this.frontWindows);

				if (this.enabled) {
					if (this.restoring) {
						return;
					}
					Window oppositeWindow = we.getOppositeWindow();
					boolean bringAllWindows = false;
					// A null opposite window means focus came from no window of this application;
					// every window is raised and the focusable state is overridden.
					if (oppositeWindow == null) {
						bringAllToFront(item, true);
					} else if (isDesktopShowable(item)) {
						// Otherwise everything is raised only when the focused window is
						// desktop-showable and focus came from a window that is not managed.
						bringAllWindows = !isManagedWindow(oppositeWindow);
						if (bringAllWindows) {
							bringAllToFront(item, false);
						}
					}
				}
			}
			break;
		}
	
		case WindowEvent.WINDOW_OPENED: {
			if ((wnd instanceof NewsItem) && wnd.isVisible()) {
				NewsItem item = (NewsItem) wnd;
				boolean alreadyExist = this.frontWindows.contains(wnd);
				if (!alreadyExist) {
					// Windows whose key is in the stored order are not tracked here;
					// restoreFrontOrder finds them through Frame.getFrames. With order still null,
					// nothing is recorded.
					if (this.ordered) {
						this.frontWindows.add(item);
						scheduleFrontRestore(item);
					} else if (this.order != null && !this.order.contains(windowKey(item))) {
						this.pendingWindows.add(item);
					}
				} else if (this.ordered) {
					scheduleFrontRestore(item);
				}
			}
			break;
		}
	
		case WindowEvent.WINDOW_CLOSED: {
			// A closed window is dropped from all three sets.
			cleanUpWindow(wnd);
			break;
		}
		}
	}

	/**
	 * Registers with the shared summary dialog, then receives AWT events matching the given mask.
	 */
	public void installListener() {
		SummaryDialog.shared.register(this);
		long eventMask = 524352L;
		Toolkit.getDefaultToolkit().addAWTEventListener(this, eventMask );
	}

	/**
	 * A missing or blank setting yields an empty order, which sets locked and ordered to true at
	 * once. For example, "a,b" gives ["a","b"], which leaves locked false until finishRestore.
	 */
	public void restoreFromSettings() {
		String stored = feature.lineup.ZOrderSettings.read(ClientApplication.getInstance().getSettingsHolder().getSettings());
		String[] zOrder = null;
		if (Logger.hasText(stored)) {
			zOrder = Logger.split(stored, ",");
		}
		if (zOrder == null || zOrder.length <= 0) {
			this.order = new ArrayList();
		} else {
			this.order = Arrays.asList(zOrder);
		}
		this.locked = !isZOrderStored();
		this.ordered = this.locked;
		ZOrderLog.getInstance().log(false, new Object[]{"Z-Order string restored from settings: ", this.order});
		if (!isZOrderStored()) {
			notifyMenuListeners();
		}
	}

	/**
	 * Runs the save task on the event thread, blocking a caller on another thread until it
	 * finishes; failures, including interruption, are logged, not thrown.
	 */
	public void runOnEventThread() {
		try {
			Runnable task = new ZOrderSaveTask(this);
			if (!SwingUtilities.isEventDispatchThread()) {
				SwingUtilities.invokeAndWait(task);
			} else {
				task.run();
			}
		} catch (Exception e) {
			Logger.logError(e);
		}
	}

	/**
	 * Returns the last tracked window, or null when none is tracked.
	 */
	public NewsItem getTopWindow() {
		List list = getWindows();
		if (list.size() <= 0) {
			return null;
		}
		return (NewsItem) list.get(list.size() - 1);
	}

	public void log(boolean debug, Object[] data) {
		ZOrderLog.getInstance().log(debug, data);
	}

	private void cleanUpWindow(Window wnd) {
		ZOrderLog.getInstance().log(false, new Object[]{"cleanUpClosingWindow() called for: ", wnd});
		this.frontWindows.remove(wnd);
		this.postponedWindows.remove(wnd);
		this.pendingWindows.remove(wnd);
	}

	private boolean isModalDialog(NewsItem item) {
		return (item instanceof JDialog) && ((JDialog) item).isModal();
	}

	/**
	 * Raises every showable tracked window in stacking order and then wnd last, so wnd ends on
	 * top. While this runs, windows other than wnd and modal dialogs are made non-focusable so
	 * raising them cannot take focus; FocusableWindowTask gets them later. When wnd is
	 * desktop-showable and overriding, the other desktop-showable windows are briefly made
	 * always-on-top. Without controls, desktop-showable windows are raised together when the loop
	 * reaches the last of them. With override, the others are raised as the loop passes them.
	 */
	private void bringAllToFront(NewsItem wnd, boolean overrideWindowFocusable) {
		boolean controls = isDesktopShowable(wnd);
		Collection alwaysOnTopWindows = controls && overrideWindowFocusable ? new java.util.ArrayList(this.frontWindows.size()) : null;
		Collection controlledWindows = new java.util.ArrayList();
		ZOrderLog.getInstance().log(false, new Object[]{"Bringing all windows to front"});
		NewsItem topWindow = null;
		Collection visibleWindows = new java.util.ArrayList(this.frontWindows.size());
		Collection unvisibleWindows = new java.util.ArrayList(this.frontWindows.size());
		for (Iterator it = this.frontWindows.iterator(); it.hasNext();) {
			NewsItem w = (NewsItem) it.next();
			if (!isShowable(w)) {
				continue;
			}
			boolean desktopShowable = isDesktopShowable(w);
			if (desktopShowable) {
				topWindow = w;
				visibleWindows.add(w);
				if (w != wnd && alwaysOnTopWindows != null) {
					if (!w.isAlwaysOnTop()) {
						alwaysOnTopWindows.add(w);
						w.setAlwaysOnTop(true);
					}
				}
			} else {
				unvisibleWindows.add(w);
			}
			if (!isModalDialog(w) && (w != wnd) && (w.getFocusableWindowState())) {
				if (desktopShowable || overrideWindowFocusable) {
					w.setFocusableWindowState(false);
					controlledWindows.add(w);
				}
			}
		}
		// The flag of wnd is reset afterward only when it was false before.
		boolean alwaysOntTopPrevState = wnd.isAlwaysOnTop();
		if (!alwaysOntTopPrevState) {
			wnd.setAlwaysOnTop(true);
		}
		for (Iterator it = this.frontWindows.iterator(); it.hasNext();) {
			NewsItem w = (NewsItem) it.next();
			if (!controls && (w == topWindow)) {
				Iterator it1 = visibleWindows.iterator();
				while (it1.hasNext()) {
					NewsItem vw = (NewsItem) it1.next();
					if (vw != wnd) {
						bringToFrontQuietly(vw);
					}
				}
			}
			else if (overrideWindowFocusable) {
				if (unvisibleWindows.contains(w) && (w != wnd)) {
					bringToFrontQuietly(w);
				}
			}
		}
		if (controls) {
			Iterator it1 = visibleWindows.iterator();
			while (it1.hasNext()) {
				NewsItem vw = (NewsItem) it1.next();
				if (vw != wnd) {
					bringToFrontQuietly(vw);
				}
			}
		}
		bringToFrontQuietly(wnd);
		if (alwaysOnTopWindows != null) {
			Object wnd3 = alwaysOnTopWindows.iterator();
			while (((Iterator) wnd3).hasNext()) {
				NewsItem item = (NewsItem) ((Iterator) wnd3).next();
				item.setAlwaysOnTop(false);
			}
		}
		if (!alwaysOntTopPrevState) {
			wnd.setAlwaysOnTop(alwaysOntTopPrevState);
		}
		// Queued, so focusability returns only after the events already on the queue.
		Logger.invokeLater(new FocusableWindowTask(this, controlledWindows));
	}

	private static boolean isManagedWindow(Window wnd) {
		return (wnd instanceof NewsItem) && WindowDesktopSupport.getInstance().isManaged((NewsItem) wnd);
	}

	private static boolean isDesktopShowable(NewsItem wnd) {
		// In desktop mode only DesktopHost windows count; otherwise any window the desktop support
		// manages counts.
		return isZOrderSupported() ? wnd instanceof DesktopHost : WindowDesktopSupport.getInstance().isManaged(wnd);
	}

	private boolean isShowable(NewsItem item) {
		// Visible, pending show or postponed windows count, but an excluded window never does.
		final boolean vissible = item.isVisible() || item.getPendingShow() != null || isPostponed(item);
		return vissible && !item.isExcludedFromZOrder();
	}

	public boolean isPostponed(NewsItem item) {
		return this.postponedWindows.contains(item);
	}

	/**
	 * A visible window is raised, a pending one is shown, and a postponed one is removed and shown
	 * with focusability temporarily enabled; any other hidden window is left alone.
	 */
	public void bringToFrontQuietly(NewsItem wnd) {
		if (wnd.isVisible()) {
			if ((wnd instanceof SelfRaisingWindow)) {
				((SelfRaisingWindow)wnd).raise(false);
			} else {
				wnd.toFront();				
			}
		} else if (wnd.getPendingShow() != null) {
			wnd.setVisible(true);
		} else if (this.postponedWindows.remove(wnd)) {
			boolean focusable = wnd.getFocusableWindowState();
			if (!focusable) {
				wnd.setFocusableWindowState(true);
			}
			try {
				VisibilityController.getInstance().showPostponed(wnd);
			} catch (Exception e) {
				Logger.err(e.toString() + " in " + "bringToFrontQuietly" + " of frame with postponed visibility, key = " + windowKey(wnd));
		    }
			if (!focusable) {
				wnd.setFocusableWindowState(false);
			}
		}
	}

	private void scheduleFrontRestore(final NewsItem item) {
		// Set before queueing, so focus gains arriving meanwhile raise nothing.
		this.restoring = true;
		Runnable task = new ToolkitSyncTask(this, item);
		Logger.invokeLater(task);
	}
	
	/**
	 * Applies the stored order to existing windows first. If a configured open or persistent
	 * window is still missing, a 500 ms repeating task takes over; otherwise the native queue is
	 * synced and the reset is scheduled.
	 */
	public void restoreZOrder() {
		restoreFrontOrder();
		HashSet windowKeys = new HashSet(100);
		collectWindowKeys(windowKeys);
		if (!hasAllWindowsOpen(windowKeys)) {
			StartupWindowListener timingEndListener = new StartupWindowListener(this);
		    Runnable action = new ItemsRefreshTask(this, timingEndListener, TIMEOUT_MS / restoreDelayMs, windowKeys);
			this.restoreTimer = ScheduledTask.repeating(restoreDelayMs, action);
			this.restoreTimer.start();
		} else {
			scheduleSync();
		}
	}

	/**
	 * Stops at the first open or persistent configuration whose key is absent; closed,
	 * non-persistent configurations are ignored, and an empty configuration list gives true.
	 */
	boolean hasAllWindowsOpen(Collection windowKeys) {
		for (Iterator it = ClientApplication.getInstance().getConfiguration().getWindowConfigurations().iterator(); it.hasNext();) {
			WindowConfiguration conf = (WindowConfiguration) it.next();
			if (conf.isOpen() || conf.isPersistent()) {
				String key = WindowConfigurationMap.createKey(conf.getType(), conf.getName());
				boolean contains = windowKeys.contains(key);
				if (!contains) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * After the native sync, ResetWelcomeTask runs 500 ms later.
	 */
	void scheduleSync() {
		syncToolkitQueue();
		Runnable resetRunnable = new ResetWelcomeTask(this);
		ScheduledTask.schedule(restoreDelayMs, resetRunnable);
	}

	public void addListener(HideWelcomeListener listener) {
		synchronized (this.welcomeListeners) {
			this.welcomeListeners.add(listener);
		}
	}

	public void addListener(ShowWelcomeListener listener) {
		synchronized (this.welcomeListeners) {
			this.welcomeListeners.add(listener);
		}
	}

	public void removeListener(HideWelcomeListener listener) {
		synchronized (this.welcomeListeners) {
			this.welcomeListeners.remove(listener);
		}
	}

	public void removeListener(ShowWelcomeListener listener) {
		synchronized (this.welcomeListeners) {
			this.welcomeListeners.remove(listener);
		}
	}

	/**
	 * Listeners fire from a copy taken under the lock, so they may add or remove listeners while
	 * firing; only the two listener kinds can be added.
	 */
	private void notifyWelcomeListeners() {
		List list;
		synchronized (this.welcomeListeners) {
			list = new ArrayList(this.welcomeListeners);
		}
		for (Iterator it = list.iterator(); it.hasNext();) {
			Object listener = it.next();
			if (listener instanceof ShowWelcomeListener) {
				((ShowWelcomeListener) listener).fire();
			} else {
				((HideWelcomeListener) listener).fire();
			}
		}
	}

	public void removeMenuListener(MenuListener listener) {
		synchronized (this.menuListeners) {
			this.menuListeners.remove(listener);
		}
	}

	public void addMenuListener(MenuListener listener) {
		synchronized (this.menuListeners) {
			this.menuListeners.add(listener);
		}
	}

	/**
	 * Copied under the lock; firing order is unspecified because the copy is a HashSet.
	 */
	protected void notifyMenuListeners() {
		Object set;
		synchronized (this.menuListeners) {
			set = new HashSet(this.menuListeners);
		}
		Iterator it = ((Set) set).iterator();
		while (it.hasNext()) {
			MenuListener listener = (MenuListener) it.next();
			listener.onOK();
		}
	}

	/**
	 * No-op when locked. Maps the key of each non-temporary NewsItem frame to the frame, with a
	 * later frame winning on a duplicate key. Stored keys are walked bottom first, moving each
	 * showable match to the end, then pending windows follow. For example, with order [x, y] and
	 * no frame for y, only x moves and becomes firstInChain.
	 */
	void restoreFrontOrder() {
		if (this.locked) {
			return;
		}
		Frame[] frames = Frame.getFrames();
		Map windowsMap = new HashMap(frames.length);
		Frame[] windows = frames;
		for (int i = 0; i < windows.length; i++) {
			Frame frame = windows[i];
			if (frame instanceof NewsItem) {
				NewsItem window = (NewsItem) frame;
				if (!window.isTemporary()) {
					windowsMap.put(windowKey(window), window);
				}
			}
		}
		NewsItem firstInChain = null;
		for (Iterator it = this.order.iterator(); it.hasNext();) {
			String key = (String) it.next();
			NewsItem window = (NewsItem) windowsMap.get(key);
			if (window != null && isShowable(window)) {
				this.frontWindows.remove(window);
				this.frontWindows.add(window);
				firstInChain = window;
			}
		}
		for (Iterator it = this.pendingWindows.iterator(); it.hasNext();) {
			NewsItem window = (NewsItem) it.next();
			if (isShowable(window)) { 
				this.frontWindows.remove(window);
				this.frontWindows.add(window);
				firstInChain = window;
			}
		}
		if (firstInChain != null) {
			bringAllToFront(firstInChain, true);
		}
	}

	/**
	 * Each failure is logged and the loop continues; the list is cleared whatever the outcome.
	 */
	private void flushPostponed() {
		NewsItem[] frames = (NewsItem[]) this.postponedWindows.toArray(new NewsItem[this.postponedWindows.size()]);
		for (NewsItem window : frames) {
			try {
				VisibilityController.getInstance().showPostponed(window);
			} catch (Exception e) {
				Logger.err(
						e.toString() + " in " + "checkPostponedVisibility of frame with key = " + windowKey(window) + ", focusable state = " +
								window.getFocusableWindowState());
			}
		}
		this.postponedWindows.clear();
	}

	/**
	 * Adds a key for each NewsItem frame that is visible, postponed, pending show or in the
	 * pending registry; temporary frames are not skipped here.
	 */
	void collectWindowKeys(Collection windows) {
		Frame[] frames = Frame.getFrames();
		Frame[] windowsArray = frames;
		for (int i = 0; i < windowsArray.length; i++) {
			Frame frame = windowsArray[i];
			if (frame instanceof NewsItem) {
				NewsItem window = (NewsItem) frame;
				if (window.isVisible() || isPostponed(window)) {
					windows.add(windowKey(window));
				} else if (window.getPendingShow() != null || VisibilityController.getInstance().getPendingRegistry().contains(window)) {
					windows.add(windowKey(window));
				}
			}
		}
	}

	/**
	 * Uses the configuration key format, so stored order, configurations and frames compare by the
	 * same string.
	 */
	private static String windowKey(NewsItem frame) {
		return WindowConfigurationMap.createKey(frame.getConfigType(), frame.getConfigName());
	}

	/**
	 * getDeclaredMethod searches only the toolkit's own class; a missing method is ignored
	 * silently, and any other failure is logged.
	 */
	private static void syncToolkitQueue() {
		if (Logger.isNativeSyncNeeded() || Logger.isNativeSyncSupported()) {
			try {
				Toolkit tk = Toolkit.getDefaultToolkit();
				Method sync = tk.getClass().getDeclaredMethod("syncNativeQueue", new Class[0]);
				sync.setAccessible(true);
				sync.invoke(tk, new Object[0]);
				ZOrderLog.getInstance().log(false, new Object[]{"invoked syncNativeQueue()"});
			} catch (NoSuchMethodException e) {
				// toolkit has no syncNativeQueue method
			} catch (Throwable e) {
				ZOrderLog.getInstance().log(false, new Object[]{"failed to invoke syncNativeQueue()"});
				Logger.logError(e);
			}
		}
	}
	
}
