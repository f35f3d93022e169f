package feature.desktop;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import jclient.BulletinHolder;
import jclient.ClientApplication;
import jclient.MarketWindow;

import feature.messages.MessageFactory;

import belvalio.UpgradeHistory;

import veldaren.plaf.BladeRootPaneUI;
import veldaren.plaf.WindowRegistry;

import jutils.Logger;

import obtator.desktop.FloatingFrame;
import obtator.desktop.FrameHandle;
import obtator.desktop.SnapType;
import obtator.jclient.ClientFrame;
import obtator.jutils.thread.DelayedRunner;

/**
 * A frame whose content can be shown in an internal frame on the desktop pane.
 * <p/>
 * The content pane is shared between this frame and the internal frame, so any
 * reparenting of it must be undone before it is parented again.
 */
public abstract class FrameOwner extends JFrame implements ClientFrame {

   /**
    * One shared instance is returned by getFrameInsets; callers must not modify it.
    */
   protected static final Insets NO_INSETS = new Insets(0, 0, 0, 0);

   private final FrameEventHandler eventListener = new FrameEventHandler(this);
   private boolean suppressEvents;
   private final Rectangle normalBounds = new Rectangle();
   private final DelayedRunner snapTimer = DelayedRunner.after(1000, new DeferredUpdateTask(this));
   private final DelayedRunner restoreTimer = DelayedRunner.after(500, new ShowTask(this));
   private final DelayedRunner dockTimer = DelayedRunner.after(1000, new BoundsCheckTask(this));
   private final Runnable afterPackTask = new ActivateTask(this);
   private final WindowListener closeListener = new FrameWindowListener(this);
   private Rectangle savedBounds;
   private DragFriendlyInternalFrame internalFrame;
   private Rectangle snapBounds;
   private Point lastPoint;
   private boolean pendingRestore;
   /**
    * Starts floating; changeLayer may swap it for a stacked layout.
    */
   private DockLayout layout = DockLayout.create(this); // mutable
   /**
    * Stays true except while createInternalFrame hides the detached frame; isPersistent reports
    * this value.
    */
   private boolean ignoreVisibility = true;
   private boolean listening = false;
   private boolean moving;
   /**
    * Global switch; when it is set, the blade border lookup and adjustForState's docked or snapped
    * early returns are skipped.
    */
   public static boolean flowGuard;

    private DesktopController getDesktopController() {
        return getDesktopPane().getController();
    }

    private SummaryDialog getDesktopPane() {
        return getWorkspace().getPane();
    }

    private boolean hasDesktopPane() {
        return getWorkspace().getPane() != null;
    }

    /**
     * Forgets the internal frame and clears the pending restore flag.
     */
    public void releaseInternalFrame() {
        this.internalFrame = null;
        this.pendingRestore = false;
    }

    /**
     * @return the workspace
     */
    protected abstract Workspace getWorkspace();

    /**
     * Called on a frame when it is docking.
     *
     * @param docked true if docking.
     */
    public abstract void applyDockState(boolean docked);

    public abstract boolean isSnappable();

    /**
     * When true, moving the frame away from a dock target snaps it.
     */
    public abstract boolean isLocked();

    /**
     * @return true if creating the internal frame resets the application's state manager
     */
    public boolean isFloatingAllowed() {
        return false;
    }

    /**
     * Flags the frame as pending restore.
     */
    public final void markRestorePending() {
        this.pendingRestore = true;
    }

    /**
     * Changes the layer offset of this frame.
     */
    protected final void changeLayer(int level) {
        // withLayer may return a new object, so the result must be stored.
        this.layout = layout.withLayer(level);
    }

    /**
     * @return true if restoration is pending.
     */
    public final boolean isRestorePending() {
        return this.pendingRestore;
    }

    /**
     * @return the current layer position of this frame.
     */
    protected final DockLayout getLayerState() {
        return layout;
    }

    private static ClientApplication getApp() {
        return ClientApplication.getInstance();
    }

    /**
     * @return false while the frame is being hidden as it docks.
     */
    protected boolean isPersistent() {
        return ignoreVisibility;
    }


    /**
     * Returns the size of the insets around the frame.
     */
    protected Insets getFrameInsets() {
        return NO_INSETS;
    }

    /**
     * Base constructor for frames.
     */
    public FrameOwner() {
        getRootPane().setUI(new BladeRootPaneUI());
        addWindowListener(closeListener);
        registerWindowListeners();
        this.normalBounds.setBounds(getBounds());
    }

    /**
     * Return the bounds last set through setBounds.
     *
     * @return the normal bounds of the frame.
     */
    public Rectangle getNormalBounds() {
        // Returns a copy so callers cannot alter the stored bounds.
        return new Rectangle(normalBounds);
    }

    @Override
    public void setBounds(int x, int y, int w, int h) {
        // Guards calls made during superclass construction, before the field initializer has
        // assigned normalBounds.
        if (this.normalBounds != null) {
            this.normalBounds.setBounds(x, y, w, h);
        }
        super.setBounds(x, y, w, h);
    }

    /**
     * @return true if this frame is iconified.
     */
    public final boolean isMaximized() {
        return (getExtendedState() & ICONIFIED) == ICONIFIED;
    }

    /**
     * @return the result of {@link #isMaximized()}
     */
    public boolean checkMaximized() {
        return isMaximized();
    }

    /**
     * Deactivates (if false) or activates (if true) tracking of mouse and
     * component events of the frame.
     *
     * @param enabled true if tracking events, false to ignore them.
     */
    private void setTracking(boolean enabled) {
        // Enabling twice still registers the listeners once, and enabling also restarts the
        // restore timer; disabling always removes both listeners.
        if (enabled) {
            if (this.listening) {
                return;
            }
            this.listening = true;
            Toolkit.getDefaultToolkit().addAWTEventListener(eventListener, AWTEvent.MOUSE_EVENT_MASK);
            this.addComponentListener(eventListener);
            stopRestoreTimer();
        } else {
            this.listening = false;
            Toolkit.getDefaultToolkit().removeAWTEventListener(eventListener);
            this.removeComponentListener(eventListener);
        }
    }

    private void registerWindowListeners() {
        this.addWindowListener(new MainWindowListener(this));
    }

    /**
     * Hook called when the layout of the frame changes.
     */
    protected void onLayoutChanged(boolean animate, int newMode) {
    }

    protected void onClosed() {
    }

    protected void onActivated() {
    }

    protected void onOpened() {
    }

    protected void onMinimized() {
    }

    protected void onRestored() {
    }

    /**
     * @return true if this frame may dock.
     */
    protected boolean canDock() {
        return true;
    }

    /**
     * @return true if frame can collapse.
     */
    protected boolean isCollapsible() {
        return false;
    }

    @Override
    public void pack() {
        // A docked frame packs its internal frame and skips the activation task.
        if (hasInternalFrame()) {
            getInternalFrame().pack();
            return;
        }
        super.pack();
        // Activation runs on the event queue after packing is done.
        SwingUtilities.invokeLater(this.afterPackTask);
    }

    /**
     * @return true if the frame can be shown at the moment.
     */
    protected boolean canShowSelf() {
        // The message factory can only refuse a frame that is docked or registered, while the pane
        // is ready but disabled and messaging is active.
        if (this instanceof BulletinHolder) {
            return true;
        }
        if (!getWorkspace().isPaneReady()) {
            return true;
        }
        if (getWorkspace().isPaneEnabled()) {
            return true;
        }
        if (!hasInternalFrame() && !WindowRegistry.getInstance().contains(this)) {
            return true;
        }
        if (MessageFactory.INSTANCE.isMessagingActive()) {
            return MessageFactory.INSTANCE.canShowMessage(this);
        }
        return true;
    }

    /**
     * Without flowGuard this returns when docked or snapped, or when there is no internal frame,
     * and saves the internal frame's layout otherwise; with flowGuard it always restores.
     */
    protected void adjustForState(boolean inDock, boolean wasSnapped) {
        if (!FrameOwner.flowGuard) {
            if ((inDock) || wasSnapped) {
               return;
            }
        }
        if (!FrameOwner.flowGuard) {
            if (hasInternalFrame()) {
                getInternalFrame().saveLayout();
            }
            else {
               return;
            }
        }
        restoreInternal();
    }

    /**
     * Clears the moving flag and restarts the restore timer.
     */
    private void stopRestoreTimer() {
        this.moving = false;
        this.restoreTimer.restart();
    }

    /**
     * Reacts to the frame having moved: delays, docks or snaps it
     * depending on the dock target under it.
     */
    private void handleMove(boolean finished) {
        // The guards run in order, and any failing one ends handling without changing state.
        if (!this.listening) {
            return;
        }
        if (this instanceof MarketWindow) {
            return;
        }
        if (!hasDesktopPane()) {
            return;
        }
        if (!isShowing() || !isVisible()) {
            return;
        }
        if (getDesktopController().isSuspended()) {
            return;
        }
        if (!isDockable()) {
            return;
        }
        if (this instanceof FloatingFrame) {
            return;
        }
        Point location = getLocation();
        // While dragging, delayed snap with a new location only restarts the snap timer; otherwise
        // the dock check timer starts and, before the move finishes, the hint may show.
        if (getDesktopController().isDragging() && this.moving) {
            if (getApp().getSettings().getDesktopSettings().isDelayedSnap()
                    && !Logger.samePoint(this.lastPoint, location)) {
                this.lastPoint = location;
                this.snapTimer.restart();
                return;
            }
            startSizeTimer();
            if (!finished) {
                showHintIfInsideHost();
            }
            return;
        }
        Rectangle localBounds = getLocalBounds();
        // A null value means there is no dock target under the frame.
        this.snapBounds = getDesktopController().findDockBounds(getBounds());
        if (this.snapBounds != null) {
            if (!finished) {
                if (getApp().getSettings().getDesktopSettings().isDelayedSnap()
                        && !Logger.samePoint(this.lastPoint, location)) {
                    this.lastPoint = location;
                    this.snapTimer.restart();
                    return;
                }
                // Reached when the location equals lastPoint or delayed snap is off; a set
                // lastPoint is used up once and leads to docking unless a drag is active.
                if (this.lastPoint != null) {
                    this.lastPoint = null;
                    if (getDesktopController().isDragging()) {
                        return;
                    }
                    dockAt(localBounds);
                    return;
                }
                getDesktopController().clearDockTarget();
                return;
            }
            // On the finishing call only the location is recorded.
            this.lastPoint = location;
            return;
        }
        // With no dock target, the pending snap is cancelled, and locked frames snap on
        // intermediate moves.
        this.snapTimer.cancel();
        this.lastPoint = null;
        if (isLocked() && !finished) {
            getWorkspace().snap(this, SnapType.SNAP);
        }
        this.snapBounds = null;
    }

    /**
     * Docks the frame at the found dock bounds, or at the given bounds if there are none.
     */
    private void dockAt(Rectangle fallback) {
        getDesktopController().clearDockTarget();
        // Falls back to the given bounds when no dock target was found.
        Rectangle target = this.snapBounds != null ? this.snapBounds : fallback;
        createInternalFrame(target, true, false);
        this.snapBounds = null;
    }

    /**
     * Shows the dock hint once, when the frame lies fully inside the visible host window.
     */
    private void showHintIfInsideHost() {
        if (!isShowing()) {
            return;
        }
        DesktopHost host = getWorkspace().getHost();
        Rectangle hostBounds = host.getBounds();
        Rectangle frameBounds = getBounds();
        if (!host.isShowing()) {
            return;
        }
        if (host.getExtendedState() == ICONIFIED) {
            return;
        }
        if (!hostBounds.contains(frameBounds)) {
            return;
        }
        UpgradeHistory history = getApp().getSettings().getUpgradeHistory();
        // The hint is shown at most once, tracked in the upgrade history settings.
        if (history.isDockHintShown()) {
            return;
        }
        getWorkspace().showDockHint();
        history = getApp().getSettings().getUpgradeHistory();
        history.setDockHintShown(true);
    }

    /**
     * Start the dock check timer.
     */
    private void startSizeTimer() {
        this.dockTimer.restart();
    }

    /**
     * Returns true if b1 is within 6 pixels of b2 based on location
     */
    private boolean boundsNear(Rectangle b1, Rectangle b2) {
        if (b1 == null) {
            return false;
        }
        if (b2 == null) {
           return false;
        }
        // Only the locations are compared, and sizes are ignored.
        return Logger.nearPoint(b1.getLocation(), b2.getLocation(), 6);
    }

    /**
     * @return a copy of the normal bounds of this frame converted to coordinates in the
     * local desktop pane.
     */
    public Rectangle getLocalBounds() {
        // Starts from the bounds of the last setBounds and converts them from screen to pane
        // coordinates.
        Rectangle frameBounds = getNormalBounds();
        Point start = frameBounds.getLocation();
        SwingUtilities.convertPointFromScreen(start, getDesktopPane());
        frameBounds.setLocation(start);
        return frameBounds;
    }

    /**
     * Creates an internal frame and adds it to the
     * target desktop pane.
     *
     * @param b         bounds of the frame on the desktop pane
     * @param reset     passed on to the desktop controller when adding the frame.
     * @param maximized true if maximized
     */
    private void createInternalFrame(Rectangle b, boolean reset, boolean maximized) {
        // Does nothing if already docked, so docking again adds no second internal frame.
        if (this.internalFrame == null) {
            JRootPane root = getRootPane();
            //remove blade root pane stuff, no longer needed when window is docked
            BladeRootPaneUI rootUI = (BladeRootPaneUI) root.getUI();

            rootUI.getDecoration().remove();

            this.internalFrame = new DragFriendlyInternalFrame(getTitle(),this);
            rootUI.uninstallDecoration();

            Container content = getContentPane();

            // From here on the internal frame parents the shared content pane.
            this.internalFrame.setContentPane(content);
            this.internalFrame.setVisible(true);
            content.setVisible(true);

            getDesktopPane().add(this.internalFrame);
            this.internalFrame.toFront();
            getDesktopPane().invalidate();
            getDesktopPane().revalidate();
            getDesktopPane().repaint();

            getDesktopController().addFrame(this.internalFrame, b, reset, false, true);
            applyDockState(true);
            // Only this hide sees the flag as false, and finally restores it even if setVisible
            // throws.
            this.ignoreVisibility = false;
            try {
                // hide the detached frame while the flag is cleared
                this.setVisible(false);
            }
            finally {
               this.ignoreVisibility = true;
            }

            if (isFloatingAllowed()) {
                getApp().getStateManager().reset();
            }
            if (maximized) {
                this.internalFrame.animateMaximize(maximized, false);
            }
        }
    }

    /**
     * @return true if an internal frame exists for this window.
     */
    public boolean hasInternalFrame() {
        return this.internalFrame != null;
    }

   public boolean allowsDocking() {
      return true;
   }

   /**
    * @return the internal frame.
    */
    public DragFriendlyInternalFrame getInternalFrame() {
        return this.internalFrame;
    }

    /**
     * @return true if this window is available to be docked into a parent.
     */
    public abstract boolean isDockable();

    /**
     * Shows the internal frame instead of this frame when one exists.
     *
     * @param visible true to make the window visible, false to make it
     *                invisible.
     */
    @Override
    public void setVisible(boolean visible) {
        // With an internal frame, showing goes to it and this frame stays hidden; hiding always
        // applies to this frame.
        if (visible && this.internalFrame != null) {
            this.internalFrame.setVisible(visible);
        }
        else {
           super.setVisible(visible);
        }
    }

    /**
     * Puts the frame into the dock at its local bounds.
     */
    public void dock(boolean fromSplash) {
        Rectangle b = getLocalBounds();
        createInternalFrame(b, false, fromSplash);
    }

    /**
     * Disposes of the content of the frame in addition to the frame
     * itself.
     */
    @Override
    public void dispose() {
        // The internal frame is disposed and forgotten before the timers, listeners and the window
        // itself.
        if (this.internalFrame != null) {
            this.internalFrame.dispose();
            this.internalFrame = null;
        }
        this.listening = false;

        // never use these timers again.
        this.dockTimer.cancel();
        this.snapTimer.cancel();
        this.restoreTimer.cancel();

        // remove the window listener.
        this.removeWindowListener(this.closeListener);
        Toolkit.getDefaultToolkit().removeAWTEventListener(this.eventListener);
        this.removeComponentListener(this.eventListener);
        super.dispose();
    }

    /**
     * Takes the contents of the main window and returns them to an internal frame.
     */
    private void restoreInternal() {
        // Failures are logged with the title and not rethrown.
        try {
            if (hasInternalFrame()) {
                getInternalFrame().resetPosition();
                restoreDockState(true);
            }
        }
        catch (Exception e) {
            Logger.error("Could not return internal frame " + getTitle(), e);
        }
    }

   /**
    * The content is back in this frame: it forgets the internal frame, leaves the dock and shows.
    */
   @Override
   public void finishDetach() {
      releaseInternalFrame();
      applyDockState(false);
      setVisible(true);
   }

   /**
    * @return the desktop this frame docks into.
    */
   @Override
   public DesktopHost2 getDesktopContext() {
      return new DesktopHost2(getWorkspace().getHost());
   }

   /**
    * @return the frame handle to support this frame.
    */
   @Override
   public FrameHandle getFrameHandle() {
      return getInternalFrame();
   }
   /**
    * Static accessors let package helpers reach private state; the setters return the value they
    * set.
    */
   static void triggerHandleMove(FrameOwner o, boolean z) {
      o.handleMove(z);
   }
   static boolean setMoving(FrameOwner o, boolean z) {
      o.moving = z;
      return z;
   }
   static Rectangle getSavedBounds(FrameOwner o) {
      return o.savedBounds;
   }
   static boolean boundsNearOf(FrameOwner o, Rectangle r1, Rectangle r2) {
      return o.boundsNear(r1, r2);
   }
   static ClientApplication getAppInstance() {
      return getApp();
   }
   static Rectangle setSavedBounds(FrameOwner o, Rectangle r) {
      o.savedBounds = r;
      return r;
   }
   static void updateTracking(FrameOwner o, boolean z) {
      o.setTracking(z);
   }
   static void restoreInternalOf(FrameOwner o) {
      o.restoreInternal();
   }
   static boolean isSuppressed(FrameOwner o) {
      return o.suppressEvents;
   }
   static boolean setSuppressed(FrameOwner o, boolean z) {
      o.suppressEvents = z;
      return z;
   }
   static void stopRestoreTimerOf(FrameOwner o) {
      o.stopRestoreTimer();
   }
   static Point setLastPoint(FrameOwner o, Point p) {
      o.lastPoint = p;
      return p;
   }

    /**
     * @return the application whose settings the frames follow
     */
    public static jclient.ClientApplication currentContext() {
        return jclient.ClientApplication.current();
    }
}
