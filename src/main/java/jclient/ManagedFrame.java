/*
 * A Swing frame tied to a client session and identified by a window name and key. The window
 * configuration is looked up in that session and decides lock, restore and profiling behaviour.
 * The constructor sets up shortcuts, the on-top state and frame listeners; addNotify installs the
 * shortcut panel and a StateTracker, and removeNotify takes the tracker off again. Showing and
 * raising go through VisibilityDispatcher, while setVisibleDirect goes straight to the base frame.
 * setExtendedState picks maximized bounds per screen and may move the frame onto the secondary
 * screen, keeping restoreBounds to return to later.
 */
package jclient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.plaf.RootPaneUI;

import feature.welcome.WindowZOrderManager;
import belvalio.AbstractContent;
import belvalio.DefaultContent;
import belvalio.IWindowConfigurationProvider;
import belvalio.WindowConfiguration;
import veldaren.plaf.FrameRootPaneUI;
import veldaren.plaf.ResizeTracker;
import veldaren.plaf.StateTracker;
import veldaren.plaf.ThemeSupport;
import trader.action.ActionCallback;
import trader.common.ActionContext;
import trader.common.Colors;
import trader.common.Icons;
import trader.common.ShortcutMode;
import trader.common.ShortcutPanel;
import trader.common.tag.DateTimeTags;
import trader.workspace.predefined.Screen;
import trader.workspace.predefined.WorkspaceScreen;
import obtator.veldaren.WindowDescriptor;
import obtator.jutils.VisibilityDispatcher;
import obtator.jutils.thread.DelayedRunner;

public class ManagedFrame extends veldaren.plaf.BaseFrame implements veldaren.SavableWindow, ClientWindow, obtator.jclient.ShowableWindow, IWindowConfigurationProvider {
  public static final String EXTENDED_STATE_PROPERTY = "ExtendedState";

  /**
   * The frame last set by markCurrent; getCurrent returns it only while it is visible, otherwise
   * null.
   */
  private static ManagedFrame currentWindow = null;
  private final static Dimension DEFAULT_SIZE = new Dimension(800, 600);
  private final static Point DEFAULT_LOCATION = new Point(0, 0);
  /**
   * Returned by getWindowConfiguration until the frame is initialized, so callers always receive a
   * non-null configuration object.
   */
  private final static WindowConfiguration DUMMY_CONFIGURATION = new WindowConfiguration("dummy window", "0");
  private String windowName;
  private String windowKey;
  private final ClientSession session;
  /**
   * Registered both as a window listener on this frame and as a listener on the
   * WindowZOrderManager by showWelcome, and removed from the manager in dispose.
   */
  private final ShowWelcomeListener showWelcomeListener = new ShowWelcomeListener(this, null);
  private final HideWelcomeListener hideWelcomeListener = new HideWelcomeListener(this, null);
  private boolean standalone;
  private boolean onTopState;
  private final ShortcutPanel shortcuts;
  /**
   * Bounds the frame had before a maximize moved it onto the secondary screen; setExtendedState
   * restores and clears them on a later state that is neither maximized nor iconified.
   */
  private Rectangle restoreBounds;
  private ResizeTracker resizeWatcher;
  /**
   * Built with a delay value of 100 around FrameRefreshTask; dispose cancels it.
   */
  private final DelayedRunner scheduler = DelayedRunner.create(100, new FrameRefreshTask(this));
  private StateTracker stateWatcher;
  private final IWindowConfigurationProvider windowConfigProvider = new FrameConfigurationProvider(this);
  /**
   * Read and written only through the synchronized accessor pair, so both use the frame's monitor.
   */
  private boolean pendingUpdate;

  /**
   * Returns the layout settings' isLayoutSaved flag. Without skipChecks, a missing application
   * instance gives false before the settings are read.
   */
  private static boolean isPersistenceEnabled() {
    boolean allow = ClientApplication.skipChecks;
    if (!allow) {
      if (ClientApplication.getInstance() == null) return false;
    }
    allow = ClientApplication.getInstance().getSettings().getLayoutSettings().isLayoutSaved();
    return allow;
  }

  public boolean isStandalone() {
    return standalone;
  }

  public final int getFrameState() {
    return getState();
  }

  public String getWindowName() {
    return windowName;
  }

  public String getWindowKey() {
    return windowKey;
  }

  public ClientSession getSession() {
    return session;
  }

  public boolean onTop() {
    return onTopState;
  }

  public ShortcutPanel getShortcuts() {
    return shortcuts;
  }

  public String getSessionName() {
    String name = null;
    // The name is read only when a session exists or skipChecks is set; otherwise the result is
    // null.
    if (ClientApplication.skipChecks || (session != null)) {
      name = session.getName();
    }
    return name;
  }

  /**
   * Copy-on-write list, so code iterating getRegistered keeps a consistent snapshot while windows
   * add or remove themselves.
   */
  private static final java.util.List<java.awt.Window> registered = new java.util.concurrent.CopyOnWriteArrayList<java.awt.Window>();

  /** A window shown beside the frames, kept until it is closed. */
  public static void register(final java.awt.Window window) {
    // A repeated register call returns here, so each window gets exactly one close listener.
    if (registered.contains(window)) {
      return;
    }
    registered.add(window);
    // Removal happens on windowClosed, which fires after the window is disposed, not when the user
    // only asks to close it.
    window.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosed(java.awt.event.WindowEvent e) {
        registered.remove(window);
      }
    });
  }

  /**
   * Hands out the live static list itself, not a copy.
   */
  public static java.util.List<java.awt.Window> getRegistered() {
    return registered;
  }

  public static ManagedFrame getCurrent() {
    return (currentWindow != null && currentWindow.isVisible()) ? currentWindow : null;
  }

  public boolean allowsClose() {
    return true;
  }

  @Override
  public boolean isSavable() {
    return true;
  }

  @Override
  public boolean isLocked() {
    // Goes through getWindowConfiguration, so an uninitialized frame answers from
    // DUMMY_CONFIGURATION.
    return getWindowConfiguration().isLocked();
  }

  @Override
  public boolean isStateRestorable() {
    return getWindowConfiguration().isRestorable();
  }

  @Override
  public void setStateRestorable(boolean value) {
    getWindowConfiguration().setRestorable(value);
  }

  public synchronized boolean isPendingUpdate() {
    return this.pendingUpdate;
  }

  public IWindowConfigurationProvider getWindowConfigProvider() {
    return windowConfigProvider;
  }

  public void setOnTop(boolean value) {
    boolean old = this.onTopState;
    this.onTopState = value;
    // Component.firePropertyChange skips equal old and new booleans, so tws_ontop fires only on an
    // actual change.
    firePropertyChange("tws_ontop", old, onTopState);
  }

  public synchronized void setPendingUpdate(boolean value) {
    this.pendingUpdate = value;
  }

  void markCurrent() {
    currentWindow = this;
  }

  void clearCurrent() {
    // The check stops a frame from clearing another frame that became current after it.
    if (currentWindow == this) currentWindow = null;
  }

  public Dimension getDefaultSize() {
    return DEFAULT_SIZE;
  }

  public Point getDefaultLocation() {
    return DEFAULT_LOCATION;
  }

  public ManagedFrame(ClientSession session, String name) {
    this(session, name, null);
  }

  public ManagedFrame(ClientSession session, String name, String key) {
    this(session, name, key, ShortcutMode.DEFAULT);
  }

  public ManagedFrame(ClientSession session, String name, String key, ShortcutMode nestShortcuts) {
    this(session, name, key, nestShortcuts, false);
  }

  public ManagedFrame(ClientSession session, String name, String key, ShortcutMode nestShortcuts, boolean standalone) {
    super();

    this.session = session;
    this.windowName = name;
    this.windowKey = key;
    // The requested shortcut nesting is used only when the session exists and supports nested
    // shortcuts; otherwise DEFAULT is passed to createShortcuts.
    this.shortcuts = createShortcuts(
            (this.session != null) && this.session.supportsNestedShortcuts() ? nestShortcuts : ShortcutMode.DEFAULT);
    this.standalone = standalone;

    // Frames of an on-top session start on top, firing tws_ontop from false to true during
    // construction.
    if ((getSession() != null) && (getSession().isOnTop())) {
      setOnTop(true);
    }

    // Trace logging is checked once, here; enabling it later adds no tracing listener to existing
    // frames.
    if (jutils.Logger.isTraceEnabled()) {
      addWindowListener(new TracingWindowListener(this));
    }

    addComponentListener(new FrameComponentListener(this));
    addWindowListener(new FrameWindowListener(this));
  }

  /**
   * Subclasses may override this, but it runs from the ManagedFrame constructor, before any
   * subclass field initializers.
   */
  protected ShortcutPanel createShortcuts(ShortcutMode nestShortcuts) {
    return new ShortcutPanel(this, nestShortcuts);
  }

  @Override
  public void addNotify() {
    // The native peer is created first; addNotify can run again after removeNotify, which is why
    // installStateListener starts by dropping any earlier tracker.
    super.addNotify();

    shortcuts.install();
    installStateListener();
  }

  @Override
  public void removeNotify() {
    super.removeNotify();
    removeStateListener();
  }

  /**
   * Attaches one StateTracker as component, window and window-state listener. Without skipChecks
   * it is attached only when the frame is savable and layout persistence is enabled.
   */
  private void installStateListener() {
    // Called first so repeated installs never leave two trackers registered.
    removeStateListener();

    boolean allow = isSavable();
    if (!ClientApplication.skipChecks) {
      if (!allow) {
        return;
      }
      allow = isPersistenceEnabled();
    }
    if (allow) {
      stateWatcher = new StateTracker(this);

      addComponentListener(stateWatcher);
      addWindowListener(stateWatcher);
      addWindowStateListener(stateWatcher);
    }
  }

  /**
   * Without skipChecks, detaches an existing tracker from all three listener lists; the field is
   * then cleared.
   */
  private void removeStateListener() {
    if (!ClientApplication.skipChecks) {
      if (stateWatcher == null) {
        return;
      }
      removeComponentListener(stateWatcher);
      removeWindowListener(stateWatcher);
      removeWindowStateListener(stateWatcher);
    }

    stateWatcher = null;
  }

  /**
   * Replaces any earlier ResizeTracker. Without skipChecks a new tracker is built only when layout
   * persistence is enabled and is registered as component, window and window-state listener.
   */
  public void installResizeWatcher() {
    removeResizeWatcher();

    if (!ClientApplication.skipChecks) {
      if (!isPersistenceEnabled()) {
        return;
      }
      resizeWatcher = new ResizeTracker(this);

      addComponentListener(resizeWatcher);
      addWindowListener(resizeWatcher);
    }

    addWindowStateListener(resizeWatcher);
  }

  public void removeResizeWatcher() {
    if (!ClientApplication.skipChecks) {
      if (resizeWatcher == null) {
        return;
      }
      removeComponentListener(resizeWatcher);
      removeWindowListener(resizeWatcher);
      removeWindowStateListener(resizeWatcher);
    }

    resizeWatcher = null;
  }

  public void addActionButton(ActionCallback ac) {
    addActionButton(ac, DateTimeTags.DEFAULT_TOOLTIP.text());
  }

  /**
   * The action icon follows the current theme, dark or light. Without skipChecks a null button
   * stops here and the button gets Collapse_last; Not_for_more is set either way before the button
   * joins the shortcut panel.
   */
  public void addActionButton(ActionCallback ac, String tips) {
    final JButton button = createButton(ac,
            ThemeSupport.isDarkTheme() ? Icons.ACTION_ICON_DARK : Icons.ACTION_ICON, tips);
    if (!ClientApplication.skipChecks) {
      if (button == null) {
        return;
      }
      button.putClientProperty("Collapse_last", Boolean.TRUE);
    }
    button.putClientProperty("Not_for_more", Boolean.TRUE);

    getShortcuts().addButton(button);
  }

  public JButton createActionButton(ActionCallback ac, ActionContext atx) {
    return createActionButton(ac, atx, null);
  }

  /**
   * Without skipChecks, a null button returns null and a built one is added to the shortcut panel
   * before it is returned.
   */
  public JButton createActionButton(ActionCallback ac, ActionContext atx, String tips) {
    final JButton button = createButton(ac, atx, tips);
    if (!ClientApplication.skipChecks) {
      if (button == null) {
        return null;
      }
      getShortcuts().addButton(button);
    }
    return button;
  }

  /**
   * Takes the button from the callback, styles it with Colors and sets its icon from the context.
   * Without skipChecks a null callback returns null, and the rollover icon and a non-null tooltip
   * are also applied.
   */
  protected JButton createButton(ActionCallback ac, ActionContext atx, String tips) {
    final boolean accessible = ClientApplication.skipChecks;
    if (accessible || (ac != null)) {
      final JButton button = ac.createButton();

      Colors.styleButton(button);
      button.setIcon(atx.getIcon());

      if (!accessible) {
        button.setRolloverIcon(atx.getRolloverIcon());

        if (tips != null) {
          button.setToolTipText(tips);
        }
      }
      return button;
    }
    return null;
  }

  protected void startProfilingIfAllowed() {
    if (ClientApplication.skipChecks || isInitialized()) {
      startProfiling();
    }
  }

  @Override
  public void hide() {
    // Profiling starts before the frame is hidden; an exception from the base hide is logged
    // instead of propagating to the caller.
    startProfilingIfAllowed();

    try {
      super.hide();
    } catch (Exception e) {
      jutils.Logger.error(e);
    }
  }

  public final void applyDescriptor(WindowDescriptor desc) {
    // BulletinHolder frames always get the component name mainTestFrame; other frames take the
    // descriptor's name. The title is always desc.toString().
    String name = this instanceof BulletinHolder ? "mainTestFrame" : desc.getName();
    setName(name);
    super.setTitle(desc.toString());
  }

  public static void applyPredefinedLayout(Window window) {
    WorkspaceScreen.place(window);
  }

  /**
   * Without skipChecks: an initialized frame starts profiling through its configuration and
   * returns, otherwise the warning is logged. With skipChecks both the start and the warning
   * happen. stopProfiling and setProfiling follow the same pattern.
   */
  protected void startProfiling() {
    if (ClientApplication.skipChecks || isInitialized()) {
      getWindowConfiguration().startProfiling(this);
      if (!ClientApplication.skipChecks) {
        return;
      }
    }
    jutils.Logger.warn("profiling for this window [" + getClass() + "] is not supported");
  }

  protected void stopProfiling() {
    if (ClientApplication.skipChecks || isInitialized()) {
      getWindowConfiguration().stopProfiling(this);
      if (!ClientApplication.skipChecks) {
        return;
      }
    }
    jutils.Logger.warn("profiling for this window [" + getClass() + "] is not supported");
  }

  protected void registerProfiling() {
    // Registers only when initialized and not excluded from profiling; any other case just logs
    // the warning.
    if (isInitialized() && !isProfilingExcluded()) {
      getWindowConfiguration().registerProfiling(this);
    } else {
      jutils.Logger.warn("profiling for this window [" + getClass() + "] is not supported");
    }
  }

  public void restoreAndShow() {
    // Without skipChecks, an initialized frame whose configuration is restorable is set NORMAL and
    // shown; a non-restorable one returns silently and an uninitialized one logs the warning. With
    // skipChecks only an initialized frame is shown, then the warning is logged.
    final boolean accessible = ClientApplication.skipChecks;
    boolean restorable = isInitialized();
    if (accessible || restorable) {
      if (!accessible) {
        restorable = getWindowConfiguration().isRestorable();
      }
      if (!restorable) {
        return;
      }
      setState(NORMAL);
      setVisible(true);
      if (!accessible) {
        return;
      }
    }
    jutils.Logger.warn("profiling for this window [" + getClass() + "] is not supported");
  }

  public void setProfiling(boolean value) {
    if (ClientApplication.skipChecks || isInitialized()) {
      getWindowConfiguration().setProfiling(value);
      if (!ClientApplication.skipChecks) {
        return;
      }
    }
    jutils.Logger.warn("profiling for this window [" + getClass() + "] is not supported");
  }

  /**
   * Once initialized, the configuration is fetched from the session by windowName and windowKey;
   * before that each call logs a warning and returns the shared dummy.
   */
  public WindowConfiguration getWindowConfiguration() {
    WindowConfiguration cfg = DUMMY_CONFIGURATION;

    if (isInitialized()) {
      cfg = session.getWindowConfigurations().get(windowName, windowKey);
    } else {
      jutils.Logger.warn("profiling for this window [" + getClass() + "] is not supported");
    }

    return cfg;
  }

  public WindowConfiguration getSavedConfiguration() {
    // Maps the current configuration to its saved counterpart through the session's
    // configurations; without skipChecks an uninitialized frame returns null.
    if (ClientApplication.skipChecks || isInitialized()) {
      final WindowConfiguration cfg = getWindowConfiguration();
      return session.getWindowConfigurations().getSaved(cfg);
    } else {
      return null;
    }
  }

  public boolean isModal() {
    return false;
  }

  /**
   * Returns whether this frame is maximized
   */
  public final boolean isMaximized() {
    // Without skipChecks, maps the masked state to 1 only when both maximize bits are set.
    // Example: MAXIMIZED_BOTH|ICONIFIED masks to MAXIMIZED_BOTH, giving true; MAXIMIZED_HORIZ
    // alone masks to itself and gives false.
    int state = getExtendedState() & MAXIMIZED_BOTH;
    if (!ClientApplication.skipChecks) {
      state = (state == MAXIMIZED_BOTH) ? 1 : 0;
    }
    return ((state & 1) != 0);
  }

  /**
   * Sets the state of this frame.
   * The state is represented as a bitwise-mask of the following values:
   *  NORMAL, ICONIFIED, MAXIMIZED_HORIZ, MAXIMIZED_VERT.
   * A state of zero indicates that no bits are set.
   *
   */
  @Override
  public synchronized void setExtendedState(int state) {
    final boolean accessible = ClientApplication.skipChecks;
    if ((state & MAXIMIZED_BOTH) == MAXIMIZED_BOTH) {
      // Full maximization starts from the screen that holds the current bounds, whose rectangle is
      // the default target.
      Rectangle r = getBounds();
      WorkspaceScreen wsm = WorkspaceScreen.getInstance();
      Screen scr = wsm.screenFor(r);
      Rectangle scrRect = scr.getBounds();

      // Becomes true when the frame overlaps the secondary screen more than the primary one; the
      // frame is then placed on the secondary screen's bounds instead of being maximized by the
      // base frame.
      boolean doubles = false;
      GraphicsDevice[] gds = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      if (!accessible) {
        // Only the first two devices are compared, and the overlap test runs only when the second
        // device is wider or taller than the first.
        if (gds.length > 1) {
          GraphicsConfiguration gc1 = gds[0].getDefaultConfiguration();
          GraphicsConfiguration gc2 = gds[1].getDefaultConfiguration();

          Rectangle endRect = gc2.getBounds();
          // the second device is wider or taller than the first one
          if ((endRect.width > gc1.getBounds().getWidth()) ||
                  (gc2.getBounds().height > gc1.getBounds().height)) {
            endRect = r.intersection(wsm.getPrimary().getBounds());

            Screen scr2 = wsm.getSecondary();
            if (scr2 != WorkspaceScreen.NONE) {
              Rectangle r2 = r.intersection(scr2.getBounds());

              // Overlap is scored as width plus height of each intersection. Example: 300x200 on
              // the primary scores 500 and 600x400 on the secondary scores 1000, so the secondary
              // screen wins.
              if (endRect.width + endRect.height < r2.width + r2.height) {
                doubles = true;
                scrRect = scr2.getBounds();
              }
            }
          }
        }
        if (jutils.Logger.needsHeightCorrection()) {
          // Takes one pixel off the target height when needsHeightCorrection reports true.
          scrRect.height--;
        }
      }
      if (accessible ? (gds.length != 0) : doubles) {
        if (!accessible) {
          // Bounds are saved only if none are held yet, so repeated maximizes keep the bounds from
          // before the first one.
          if (restoreBounds == null) {
            restoreBounds = getBounds();
          }
          setBounds(scrRect.x, scrRect.y, scrRect.width, scrRect.height);
        }
        super.setMaximizedBounds(null);
      }
      if (accessible || !doubles) {
        restoreBounds = null;
        // Maximized bounds start at the screen's left and top insets and take the target screen's
        // size.
        super.setMaximizedBounds(new Rectangle(scr.getInsets().left, scr.getInsets().top, scrRect.width, scrRect.height));
      }
      if (accessible) {
        if (!jutils.Logger.isRelocationEnabled()) {
          super.setLocation(scrRect.x, scrRect.y);
        }
      } else if (jutils.Logger.isRelocationEnabled() && !jutils.Logger.supportsHighRes()) {
        super.setLocation(scrRect.x, scrRect.y);
      }
    } else if (!accessible && (restoreBounds != null)) {
      // Leaving maximized state restores the bounds saved by the secondary-screen case; an
      // iconified state keeps them for a later restore.
      if ((state & ICONIFIED) != ICONIFIED) {
        this.setBounds(restoreBounds);
        restoreBounds = null;
      }
    }

    // Read before the base call so the ExtendedState event reports the previous and new states.
    int old = getExtendedState();
    super.setExtendedState(state);
    firePropertyChange(EXTENDED_STATE_PROPERTY, old, state);
  }

  private void maximize() {
    // Sets only MAXIMIZED_BOTH, which also drops ICONIFIED; without skipChecks a frame already
    // fully maximized is left alone. iconify below works the same way for ICONIFIED.
    if (ClientApplication.skipChecks || ((getExtendedState() & MAXIMIZED_BOTH) != MAXIMIZED_BOTH)) {
      setExtendedState(MAXIMIZED_BOTH);
    }
  }

  private void iconify() {
    if (ClientApplication.skipChecks || ((getExtendedState() & ICONIFIED) != ICONIFIED)) {
      setExtendedState(ICONIFIED);
    }
  }

  public final void showWelcome() {
    // If the welcome view is already visible the frame is maximized at once. Otherwise
    // showWelcomeListener is removed and re-added on this frame and on the z-order manager, so it
    // is never registered twice.
    final boolean accessible = ClientApplication.skipChecks;
    if (!accessible) {
      if (isWelcomeVisible()) {
        maximize();
        return;
      }
      removeWindowListener(showWelcomeListener);
      addWindowListener(showWelcomeListener);

      getWelcomeSession().removeListener(showWelcomeListener);
    }

    getWelcomeSession().addListener(showWelcomeListener);
  }

  protected boolean isWelcomeVisible() {
    final boolean accessible = ClientApplication.skipChecks;
    // Without skipChecks, a visible frame also needs the z-order manager to report locked; a
    // hidden frame is never treated as showing the welcome view.
    boolean visible = isVisible();
    if (!accessible && visible) {
      visible = getWelcomeSession().isLocked();
    }

    return visible;
  }

  public final void hideWelcome() {
    // Mirrors showWelcome, but iconifies the frame when the welcome view is visible and otherwise
    // registers hideWelcomeListener.
    if (!ClientApplication.skipChecks) {
      if (isWelcomeVisible()) {
        iconify();
        return;
      }
      // remove possible double listener registrations
      removeWindowListener(hideWelcomeListener);
      addWindowListener(hideWelcomeListener);

      getWelcomeSession().removeListener(hideWelcomeListener);
    }

    getWelcomeSession().addListener(hideWelcomeListener);
  }

  private WindowZOrderManager getWelcomeSession() {
    return WindowZOrderManager.getInstance();
  }

  @Override
  public void setBounds(int x, int y, int width, int height) {
    // Bounds pass through BoundsAdjuster unless BoundsPolicy exempts this frame, and the base
    // setBounds is reached only without skipChecks; setBoundsRaw bypasses both steps.
    final Rectangle rectangle = new Rectangle(x, y, width, height);
    if (!ClientApplication.skipChecks) {
      if (!veldaren.plaf.BoundsPolicy.getInstance().isExempt(this)) {
        BoundsAdjuster.adjust(rectangle);
      }

      super.setBounds(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }
  }

  public void setBoundsRaw(Rectangle r) {
    super.setBounds(r.x, r.y, r.width, r.height);
  }

  public void bringToFront() {
    // Calls the base toFront directly, bypassing the VisibilityDispatcher used by toFront, unless
    // raising is blocked.
    if (ClientApplication.skipChecks || !isToFrontBlocked()) {
      super.toFront();
    }
  }

  /**
   * Makes this frame visible or invisible through the VisibilityDispatcher.
   * setVisibleDirect() changes the visibility without it.
   *
   */
  @Override
  public final void setVisible(boolean b) {
    VisibilityDispatcher.getInstance().setVisible(this, b);
  }

  public void setVisibleDirect(boolean b) {
    super.setVisible(b);
  }

  @Override
  public final void toFront() {
    // Raising is delegated to VisibilityDispatcher; bringToFront is the path that reaches the base
    // toFront.
    VisibilityDispatcher.getInstance().toFront(this);
  }

  @Override
  protected boolean isInitialized() {
    boolean ready = false;
    try {
      // Requires a session, its configuration store and a window name; a NullPointerException
      // thrown while checking counts as not initialized.
      ready = ((session != null) && (session.getWindowConfigurations() != null) && (windowName != null));
    } catch (NullPointerException e) {
      // treated as not initialized
    }
    return ready && super.isInitialized();
  }

  public AbstractContent getContent() {
    return getWindowConfiguration().getContent(DefaultContent.class);
  }

  @Override
  public void dispose() {
    // After the base dispose: the refresh scheduler is cancelled, both welcome listeners are
    // detached, any open menu path is cleared, and DisposeTask is queued to run after the events
    // already waiting on the event thread.
    super.dispose();

    scheduler.cancel();

    getWelcomeSession().removeListener(showWelcomeListener);
    getWelcomeSession().removeListener(hideWelcomeListener);
    MenuSelectionManager.defaultManager().clearSelectedPath();
    jutils.ResourceCleaner.clean();
    SwingUtilities.invokeLater(new DisposeTask(this));
    Colors.flushTimer();
  }

  public final void applyIcon(ActionContext ctx) {
    applyFrameIcon(this, ctx);
  }

  public static void applyFrameIcon(JFrame frame, trader.common.ActionContext ctx) {
    // Sets the single icon first, then the high-res list when the platform supports one.
    setFrameIcon(frame, ctx);
    applyHighResIcons(frame, ctx);
  }

  /**
   * Runs only with high-res support. The list holds the normal image plus the high-res variant
   * when one exists; with no variant nothing more is set, so the icon from setFrameIcon stays, and
   * an info line is logged unless the context is the default icon.
   */
  public static void applyHighResIcons(JFrame frame, ActionContext ctx) {
    if (jutils.Logger.supportsHighRes()) {
      List<Image> images = new ArrayList<Image>();
      images.add(ctx.getImage());
      if (ctx.getHighResVariant() != null) {
        images.add(ctx.getHighResVariant().getImage());
      } else if (ctx != Icons.DEFAULT_ICON) {
        jutils.Logger.info("No high-res image for:" + frame.getTitle());
      }
      if (images.size() > 1) {
        Colors.setIconImages(frame, images);
      }
    }
  }

  public static void setFrameIcon(JFrame frame, trader.common.ActionContext ctx) {
    final Image wIcon = frame.getIconImage();
    final Image cIcon = ctx.getImage();

    // Skips setIconImage when sameImage says the frame already shows this image, avoiding a
    // needless icon update.
    if (!jutils.Logger.sameImage(wIcon, cIcon)) {
      frame.setIconImage(cIcon);
    }
  }

  /**
   * Sets a black frame colour when the root pane UI is a FrameRootPaneUI; without skipChecks, a
   * null frame or any other UI class is left unchanged.
   */
  public static void applyRootPaneColor(JFrame frame) {
    final boolean accessible = ClientApplication.skipChecks;
    if (accessible || (frame != null)) {
      RootPaneUI rp_ui = frame.getRootPane().getUI();
      if (accessible || (rp_ui instanceof FrameRootPaneUI)) {
        if (!accessible) {
          rp_ui = frame.getRootPane().getUI();
        }
        final FrameRootPaneUI rootUI = (FrameRootPaneUI) rp_ui;
        rootUI.setFrameColor(Color.black);
      }
    }
  }
}
