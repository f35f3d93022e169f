/*
 * Hosts an owner window's root pane, title pane and content inside a Swing internal frame on a
 * desktop layer, and handles bounds, maximizing, resize hit-testing and clamping, focus-listener
 * fan-out, and handing everything back when the frame detaches. The owner supplies the desktop
 * context (host, frame layer, tiled-layout flag), the config key parts and the content insets, and
 * many queries are delegated to it. Bounds set while not maximized are remembered in savedBounds,
 * which is then the restore target, the stored configuration and the start of the maximize
 * animation. Maximizing flows from setMaximum through animateMaximize to applyMaximize, directly
 * or after an overlay zoom animation. Detaching runs syncContentPane to return title, border and
 * content to the owner, then disposes this frame.
 */
package feature.desktop;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.beans.PropertyVetoException;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.InternalFrameUI;

import jclient.AttachableWindow;
import jclient.EmbeddedWindow;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyTarget;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProviderOwner;

import belvalio.InternalFrameConfiguration;
import belvalio.WindowConfiguration;
import belvalio.WindowConfigurationMap;

import veldaren.attention.ZoomAnimator;
import veldaren.plaf.BladeRootPaneUI;
import veldaren.plaf.BladeTitlePane;
import veldaren.plaf.FrameManager;
import veldaren.plaf.RestorableWindow;
import veldaren.plaf.blade.DetachAware;

import jutils.Logger;

import trader.action.ActionOwner;
import trader.action.ActionOwnerSource;
import trader.common.factory.ReusableWindow;
import trader.common.hotkey.HotkeyContext;
import trader.tab.TabbedWindow;

import obtator.desktop.DesktopFrame;
import obtator.veldaren.NonMaximizableWindow;

public final class DragFriendlyInternalFrame extends JInternalFrame implements HotkeyTarget, SelectionProviderOwner, ActionOwnerSource, DesktopFrame {
   private static final int MIN_PAD = 1;
   private static final int BORDER_GAP = 6;
   private static final int INSET_MARGIN = 20;
   private static final int MIN_CONTENT_LIMIT = 50;
   private static final int RESIZE_MARGIN = 5;
   private static final int EDGE_WIDTH = 2;
   /**
    * Added to the frame's own insets in getOuterInsets to widen the band that hitsResizeZone
    * treats as the outer edge.
    */
   private static final Insets MAX_INSETS = new Insets(2, 10, 10, 10);
   /**
    * Location used by resetPosition when the content is handed back to the owner.
    */
   private static final Point ORIGIN = new Point(0, 0);
   /**
    * Window whose root pane, content pane and title pane this frame presents. Layout, maximize
    * rules, focus listeners, hotkeys and configuration are all read from it.
    */
   private final FrameOwner owner;
   private final String configKey;
   /**
    * Overlay placed in the host's layered pane and animated by ZoomAnimator during maximize
    * transitions. getOverlay exposes it within the package.
    */
   private final JComponent blocker = new DragOverlay(this);
   /**
    * Insertion-ordered hooks, guarded by synchronizing on the set itself. The fire methods iterate
    * a copy, so a hook can add or remove hooks while an event is being delivered.
    */
   private final Set<WindowFocusListener> focusListeners = new LinkedHashSet<>();
   /**
    * Makes dispose run its teardown only once.
    */
   private boolean disposed;
   /**
    * Bounds from the last setBounds made while not maximized. applyMaximize restores to it, and
    * storeConfiguration and animateMaximize read it.
    */
   private Rectangle savedBounds;
   /**
    * True only inside applyFrameBounds, so the setBounds it triggers keeps frameBounds instead of
    * clearing it.
    */
   private boolean adjusting;
   /**
    * Bounds with double coordinates that shiftBounds accumulates into. Any setBounds made outside
    * applyFrameBounds sets it back to null.
    */
   private FrameBounds frameBounds;
   private boolean highlighted;

   protected DesktopHost getDesktopHost() {
      return this.owner.getDesktopContext().getDesktopHost();
   }

   protected FrameLayer getFrameLayer() {
      return this.owner.getDesktopContext().getFrameLayer();
   }

   private JtsDragFriendlyFrameUI getDragUI() {
      return (JtsDragFriendlyFrameUI)this.getUI();
   }

   public MouseInputListener getDragListener() {
      return this.getDragUI().getMouseInputListener();
   }

   protected boolean isEmbedded() {
      return this.owner instanceof EmbeddedWindow;
   }

   protected FrameBounds getFrameBounds() {
      // When nothing is stored, returns a fresh FrameBounds built from the current integer bounds.
      // That object is only kept once applyFrameBounds stores it.
      return this.frameBounds == null ? new FrameBounds(this.getBounds()) : this.frameBounds;
   }

   public String getConfigKey() {
      return this.configKey;
   }

   @Override
   public boolean isResizable() {
      // Resizing is turned off whenever the desktop uses a tiled layout.
      return !this.owner.getDesktopContext().isTiledLayout();
   }

   public boolean isMovable() {
      return !this.isEmbedded();
   }

   public void requestFocusSelf() {
      super.requestFocus();
   }

   protected void setAdjusting(boolean adjusting) {
      this.adjusting = adjusting;
   }

   public DragFriendlyInternalFrame(String title, FrameOwner owner) {
      super(title, true, true, true, true);
      this.owner = owner;
      // Key built from the owner's config group and name. unregisterFromDesktop uses it to remove
      // this frame's entry from the host's configuration store.
      this.configKey = WindowConfigurationMap.createKey(this.owner.getConfigGroup(), this.owner.getConfigName());
      // JInternalFrame's constructor already called updateUI, and setUI always installs a
      // JtsDragFriendlyFrameUI, so getDragUI's cast holds here. Embedded owners are registered
      // with the frame layer instead of being given to the drag UI.
      if (this.isEmbedded()) {
         this.getFrameLayer().registerEmbedded((EmbeddedWindow)owner);
      } else {
         this.getDragUI().installOwner(this.owner);
      }

      this.setBorder(new FrameBorder(this));
   }

   public void setBorderHighlighted(boolean highlighted) {
      // Leaves the frame unchanged and skips the repaint when the flag already has the requested
      // value.
      if (this.highlighted == highlighted) {
         return;
      }

      this.highlighted = highlighted;
      // Repaints only the four border strips given by the insets. For example, with width 400 and
      // a right inset of 6, the right strip is x=394, width 6.
      Insets insets = this.getInsets();
      this.repaint(0, 0, this.getWidth(), insets.top);
      this.repaint(0, 0, insets.left, this.getHeight());
      this.repaint(this.getWidth() - insets.right, 0, insets.right, this.getHeight());
      this.repaint(0, this.getHeight() - insets.bottom, this.getWidth(), insets.bottom);
   }

   public Insets getResizeInsets() {
      Insets insets = this.getInsets();
      // Widens the top, left and right insets by 2 pixels and leaves the bottom as is.
      return new Insets(insets.top + 2, insets.left + 2, insets.bottom, insets.right + 2);
   }

   public Insets getOuterInsets() {
      Insets insets = this.getInsets();
      // For example, frame insets of 4 on every side give top 6, left 14, bottom 14 and right 14.
      return new Insets(insets.top + MAX_INSETS.top, insets.left + MAX_INSETS.left, insets.bottom + MAX_INSETS.bottom, insets.right + MAX_INSETS.right);
   }

   // True when the point lies in the frame's outer band, outside the content and title areas.
   public boolean hitsResizeZone(MouseEvent event) {
      Point point = event.getPoint();
      // Title and control hits never count as resize hits, and points outside the frame are
      // rejected next.
      if (this.isContentHit(point)) {
         return false;
      }

      Rectangle inner = new Rectangle(0, 0, this.getWidth(), this.getHeight());
      if (!inner.contains(point)) {
         return false;
      }

      Insets insets = this.getOuterInsets();
      // The inner rectangle shrinks by the outer insets plus one pixel. For a 300x200 frame with
      // outer insets of top 6 and 14 elsewhere, inner is (15,7,271,179), so the point (10,100)
      // lies in the band and the method returns true.
      inner.x += insets.left + 1;
      inner.width -= insets.right + insets.left + 1;
      inner.y += insets.top + 1;
      inner.height -= insets.bottom + insets.top + 1;
      // When the frame is too small for any inner area, every point inside it counts as the resize
      // band.
      if (inner.width < 0) {
         return true;
      }

      if (inner.height < 0) {
         return true;
      }

      return !inner.contains(point);
   }

   /**
    * Counts as content a point in the title panel (apart from a 2-pixel margin on its left, top
    * and right) of a non-embedded frame, and any point whose deepest component is an
    * ItemSelectable, such as a button or combo box, or a JLabel.
    */
   public boolean isContentHit(Point point) {
      if (!this.isEmbedded()) {
         Component titlePanel = this.getDragUI().getTitlePanel();
         Point converted = SwingUtilities.convertPoint(this, point, titlePanel);
         Rectangle area = new Rectangle(2, 2, titlePanel.getWidth() - 4, titlePanel.getHeight());
         if (area.contains(converted)) {
            return true;
         }
      }

      Component component = SwingUtilities.getDeepestComponentAt(this, point.x, point.y);
      return component instanceof ItemSelectable || component instanceof JLabel;
   }

   public void bringToFront() {
      super.toFront();
   }

   public Component getFocusedComponent() {
      return super.getFocusOwner();
   }

   /**
    * Only JComponent content gets a black matte border sized by the owner's content insets, or by
    * FrameOwner.defaultInsets when the owner returns null. Other containers are installed
    * unchanged.
    */
   @Override
   public void setContentPane(Container container) {
      if (!(container instanceof JComponent)) {
         super.setContentPane(container);
         return;
      }

      JComponent component = (JComponent)container;
      Border border = component.getBorder();
      Insets insets = this.owner.getContentInsets();
      if (insets == null) {
         insets = FrameOwner.defaultInsets;
      }

      MatteBorder matteBorder = BorderFactory.createMatteBorder(insets.top, insets.left, insets.bottom, insets.right, Color.black);
      // Any existing border becomes the outside of a compound border, with the matte inside.
      // syncContentPane relies on this to undo the wrap: it keeps the outside border, or clears
      // the border when only the matte was set.
      Border newBorder = border == null ? matteBorder : BorderFactory.createCompoundBorder(border, matteBorder);
      component.setBorder(newBorder);
      super.setContentPane(container);
   }

   /**
    * Falls back to applyMaximize when animation is off or maximizing is not allowed. Otherwise it
    * zooms the overlay between the saved bounds and the maximized area.
    */
   public void animateMaximize(boolean maximize, boolean animate) {
      if (!animate) {
         this.applyMaximize(maximize);
         return;
      }

      if (!this.canMaximize()) {
         this.applyMaximize(maximize);
         return;
      }

      Rectangle target = new Rectangle();
      Rectangle start = this.getBounds();
      // The start rectangle is wholly replaced by savedBounds. getBounds only supplies a fresh
      // Rectangle.
      start.setBounds(this.savedBounds);
      Point location = start.getLocation();
      SwingUtilities.convertPointToScreen(location, this.getParent());
      start.setLocation(location);
      Rectangle parentBounds = this.getParent().getBounds();
      // This is the area a maximized frame fills. For a 1000x700 parent it is (20,20,960,660),
      // then converted into layered-pane coordinates.
      target.setBounds(INSET_MARGIN, INSET_MARGIN, parentBounds.width - 2 * INSET_MARGIN, parentBounds.height - 2 * INSET_MARGIN);
      target.setLocation(SwingUtilities.convertPoint(this.getParent(), target.getLocation(), this.getDesktopHost().getLayeredPane()));
      this.blocker.setBounds(target);
      this.getDesktopHost().getLayeredPane().add(this.blocker);
      // A restore is applied before the animation starts. For a maximize this method does not
      // apply the change itself and only passes the direction to FrameTransitionCallback.
      if (!maximize) {
         this.applyMaximize(maximize);
      }

      ZoomAnimator.animate(this.blocker, start, new FrameTransitionCallback(this, maximize), true, maximize);
   }

   private void applyMaximize(boolean maximize) {
      try {
         DragFriendlyInternalFrame maximized = this.getFrameLayer().getMaximizedFrame();
         // only one frame is kept maximized at a time
         if (maximize && maximized != null && maximized != this) {
            maximized.applyMaximize(false);
         }

         BladeTitlePane titlePane = ((BladeRootPaneUI)this.owner.getRootPane().getUI()).getTitlePane();
         // The same three conditions canMaximize checks. A maximize request that fails them
         // returns quietly, while a restore is always carried out.
         boolean allowed = !(this.owner instanceof NonMaximizableWindow)
               && titlePane.getControls().isMaximizeAllowed()
               && this.owner.getDesktopContext().isTiledLayout();
         if (maximize && !allowed) {
            return;
         }

         super.setMaximum(maximize);
         if (maximize) {
            // super.setMaximum(true) has already run, so the overridden setBounds ignores these
            // zeros and fills the parent less INSET_MARGIN. savedBounds keeps the bounds from
            // before the maximize.
            this.setBounds(0, 0, 0, 0);
            this.getFrameLayer().setMaximizedFrame(this);
         } else {
            // isMaximum is false again here, so setBounds applies savedBounds and records them
            // once more.
            this.setBounds(this.savedBounds);
            this.getFrameLayer().setMaximizedFrame((DragFriendlyInternalFrame)null);
         }

         // Mirrors the frame's actual state, which stays unchanged if the change was vetoed.
         titlePane.setMaximizedState(this.isMaximum());
      } catch (PropertyVetoException e) {
         Logger.logWarning("Error setting maximize on " + this.getTitle());
      }
   }

   public boolean canMaximize() {
      BladeTitlePane titlePane = ((BladeRootPaneUI)this.owner.getRootPane().getUI()).getTitlePane();
      if (this.owner instanceof NonMaximizableWindow) {
         return false;
      }

      if (!titlePane.getControls().isMaximizeAllowed()) {
         return false;
      }

      return this.owner.getDesktopContext().isTiledLayout();
   }

   @Override
   public void setMaximum(boolean maximize) {
      // Every setMaximum call goes through the animated path.
      this.animateMaximize(maximize, true);
   }

   protected void applyFrameBounds(FrameBounds bounds) {
      // The flag keeps the setBounds inside setFrameBounds from discarding the FrameBounds that
      // was just stored.
      this.adjusting = true;
      this.setFrameBounds(bounds);
      this.adjusting = false;
   }

   private void setFrameBounds(FrameBounds bounds) {
      // Stored before setBounds runs, so the adjusting check in setBounds sees the new value and
      // keeps it.
      this.frameBounds = bounds;
      this.setBounds(bounds.getBounds());
   }

   // While maximized the frame fills its parent less a fixed margin; otherwise the bounds are remembered.
   @Override
   public void setBounds(int x, int y, int width, int height) {
      // Any bounds change made outside applyFrameBounds drops the accumulated double coordinates.
      if (!this.adjusting) {
         this.frameBounds = null;
      }

      if (!this.isMaximum()) {
         super.setBounds(x, y, width, height);
         this.savedBounds = this.getBounds();
         return;
      }

      Container parent = this.getParent();
      Rectangle parentBounds = parent.getBounds();
      // For example, in a 1000x700 parent the maximized frame gets (20,20,960,660), whatever
      // arguments were passed.
      super.setBounds(INSET_MARGIN, INSET_MARGIN, parentBounds.width - 2 * INSET_MARGIN, parentBounds.height - 2 * INSET_MARGIN);
   }

   public void removeFocusHook(WindowFocusListener listener) {
      synchronized(this.focusListeners) {
         this.focusListeners.remove(listener);
      }
   }

   public void addFocusHook(WindowFocusListener listener) {
      synchronized(this.focusListeners) {
         this.focusListeners.add(listener);
      }
   }

   /**
    * This frame's own hooks are called first, in insertion order. Then only those of the owner's
    * listeners that implement WindowFocusAware are called.
    */
   public void fireWindowLostFocus(WindowEvent event) {
      for (WindowFocusListener listener : this.copyFocusListeners()) {
         listener.windowLostFocus(event);
      }

      for (WindowFocusListener listener : this.owner.getWindowFocusListeners()) {
         if (listener instanceof WindowFocusAware) {
            listener.windowLostFocus(event);
         }
      }
   }

   public void fireWindowGainedFocus(WindowEvent event) {
      for (WindowFocusListener listener : this.copyFocusListeners()) {
         listener.windowGainedFocus(event);
      }

      for (WindowFocusListener listener : this.owner.getWindowFocusListeners()) {
         if (listener instanceof WindowFocusAware) {
            listener.windowGainedFocus(event);
         }
      }
   }

   /**
    * Copies the hooks under the lock, so listener code runs without holding it.
    */
   private Set<WindowFocusListener> copyFocusListeners() {
      Set<WindowFocusListener> copy = new LinkedHashSet<>();
      synchronized(this.focusListeners) {
         copy.addAll(this.focusListeners);
      }
      return copy;
   }

   /**
    * Embedded frames allow 5 pixels. Otherwise the limit is the content pane's minimum height
    * capped at MIN_CONTENT_LIMIT: 80 gives 50, and 30 gives 30.
    */
   private int getMinTitleHeight() {
      if (this.isEmbedded()) {
         return 5;
      }

      return Math.min(MIN_CONTENT_LIMIT, this.getContentPane().getMinimumSize().height);
   }

   private int getMaxHeightLimit() {
      return Integer.MAX_VALUE;
   }

   @Override
   public void setUI(InternalFrameUI ui) {
      // Ignores the supplied UI and always installs a new JtsDragFriendlyFrameUI bound to this
      // frame, which keeps the casts in getDragUI valid.
      super.setUI(new JtsDragFriendlyFrameUI(this));
   }

   /**
    * With disposeOnly set it just disposes. Otherwise it hands the content back to the owner at
    * the origin while keeping the registration, marks the owner floating, and either returns a
    * ReusableWindow owner to the pool (not in use) or disposes it. Exceptions are logged, not
    * rethrown.
    */
   public void destroy(boolean disposeOnly) {
      try {
         if (disposeOnly) {
            this.dispose();
            return;
         }

         this.resetPosition();
         this.owner.setFloating(true);
         if (this.owner instanceof ReusableWindow) {
            ((ReusableWindow)this.owner).setInUse(false);
            return;
         }

         this.owner.dispose();
      } catch (Exception e) {
         Logger.logError("Could not destroy: " + this.getTitle() + " internal frame", e);
      }
   }

   /**
    * Writes the screen bounds of savedBounds, so a maximized frame stores its restored size.
    * Nothing is written without a frame layer.
    */
   public void storeConfiguration(WindowConfiguration configuration) {
      if (this.getFrameLayer() != null) {
         Rectangle bounds = this.getScreenBounds();
         configuration.setX(bounds.x);
         configuration.setY(bounds.y);
         configuration.setWidth(bounds.width);
         configuration.setHeight(bounds.height);
      }
   }

   private Rectangle getScreenBounds() {
      return this.toScreenBounds(this.savedBounds);
   }

   /**
    * Converts a rectangle relative to the frame layer to screen coordinates and stretches it
    * upward by the owner's decoration top offset. For example, (100,50,400,300), with the layer at
    * screen (0,30) and an offset of 24, becomes (100,56,400,324).
    */
   private Rectangle toScreenBounds(Rectangle bounds) {
      Point location = new Point(bounds.getLocation());
      SwingUtilities.convertPointToScreen(location, this.getFrameLayer());
      int topOffset = this.owner.getWindowDecoration().getTopOffset();
      return new Rectangle(location.x, location.y - topOffset, bounds.width, bounds.height + topOffset);
   }

   public boolean isSelectedFrame() {
      return this.getFrameLayer().getSelectedFrame() == this;
   }

   public InternalFrameConfiguration getFrameConfiguration() {
      InternalFrameConfiguration configuration = new InternalFrameConfiguration();
      configuration.setBounds(this.getScreenBounds());
      // Widens the maximized bounds by INSET_MARGIN on each side, so the area becomes that of the
      // parent. For example, (20,20,960,660) becomes (0,0,1000,700) before conversion to screen
      // coordinates.
      if (this.isMaximum()) {
         Rectangle bounds = this.getBounds();
         bounds.x -= INSET_MARGIN;
         bounds.y -= INSET_MARGIN;
         bounds.width += 2 * INSET_MARGIN;
         bounds.height += 2 * INSET_MARGIN;
         configuration.setMaximizedBounds(this.toScreenBounds(bounds));
      }

      return configuration;
   }

   @Override
   public void dispose() {
      // Repeat calls return at once, so the teardown runs once.
      if (this.disposed) {
         return;
      }

      synchronized(this.focusListeners) {
         this.focusListeners.clear();
      }

      this.disposed = true;
      this.unregisterFromDesktop();
      // Layer removal, host deactivation, the frameRemoved notice with the last bounds, and frame
      // revalidation happen only on the event dispatch thread.
      if (SwingUtilities.isEventDispatchThread()) {
         FrameLayer layer = this.getFrameLayer();
         if (layer != null) {
            layer.remove(this);
         }

         Rectangle bounds = this.getBounds();
         DesktopHost host = this.getDesktopHost();
         if (host != null) {
            host.setFrameActive(false);
         }

         if (layer != null) {
            layer.frameRemoved(bounds);
         }

         FrameManager.getInstance().revalidateFrames();
      }

      super.dispose();
      // The selected frame is cleared only when it is this one.
      if (this.getFrameLayer() != null) {
         if (this.getFrameLayer().getSelectedFrame() == this) {
            this.getFrameLayer().setSelectedFrame(null);
         }
      }

      ((BladeRootPaneUI)this.getRootPane().getUI()).uninstallUI(this.getRootPane());

      try {
         this.finalize();
      } catch (Throwable e) {
         Logger.logThrowable(e);
      }
   }

   /**
    * Undocks the owner and removes this frame's configuration entry when a desktop host exists.
    */
   protected void unregisterFromDesktop() {
      this.owner.setDocked(false);
      DesktopHost host = this.getDesktopHost();
      if (host != null) {
         this.getDesktopHost().getConfigurationStore().removeConfiguration(this.configKey);
      }
   }

   public HotkeyContext getHotkeyContext() {
      return HotkeyAction.contextFor(this.owner);
   }

   public SelectionProvider getSelectionProvider() {
      return HotkeyAction.selectionProviderFor(this.owner);
   }

   public FrameOwner getOwner() {
      return this.owner;
   }

   public ActionOwner getActionOwner() {
      // Returns null unless the owner implements ActionOwnerSource itself.
      if (!(this.owner instanceof ActionOwnerSource)) {
         return null;
      }

      return ((ActionOwnerSource)this.owner).getActionOwner();
   }

   public TabbedWindow getTabbedWindow() {
      return (TabbedWindow)(this.owner instanceof TabbedWindow ? this.owner : null);
   }

   /**
    * In each axis it subtracts the title pane's preferred size, the border allowance (twice the
    * border width plus one) and RESIZE_MARGIN from the proposed bounds. For example, with border
    * width 2 (giving 6), title height 24 and bounds height 100, the content height is 65, which is
    * at least 50, so Y is allowed.
    */
   public ResizeEnum getResizeDirection(Rectangle bounds) {
      BladeRootPaneUI ui = (BladeRootPaneUI)this.getRootPane().getUI();
      Dimension titleSize = ui.getTitlePane().getPreferredSize();
      int border = (ui.getBorderWidth() + 1) * 2;
      int contentHeight = bounds.height - (titleSize.height + border + RESIZE_MARGIN);
      int contentWidth = bounds.width - (titleSize.width + border + RESIZE_MARGIN);
      boolean allowY = contentHeight >= this.getMinTitleHeight() && contentHeight <= this.getMaxHeightLimit();
      boolean allowX = contentWidth >= this.getMinContentWidth() && contentWidth <= this.getMaxWidthLimit();
      if (allowY && allowX) {
         return ResizeEnum.ALLOW_BOTH;
      }

      if (allowX) {
         return ResizeEnum.ALLOW_X;
      }

      if (allowY) {
         return ResizeEnum.ALLOW_Y;
      }

      return ResizeEnum.NONE;
   }

   /**
    * Adds the title pane's preferred height and the border allowance to the minimum content height
    * and width. getMinimumSize reports this.
    */
   protected Dimension getMinimumLayoutSize() {
      BladeRootPaneUI ui = (BladeRootPaneUI)this.getRootPane().getUI();
      Dimension titleSize = ui.getTitlePane().getPreferredSize();
      int border = (ui.getBorderWidth() + 1) * 2;
      int minHeight = titleSize.height + border + this.getMinTitleHeight();
      int minWidth = titleSize.height + border + this.getMinContentWidth();
      return new Dimension(minWidth, minHeight);
   }

   @Override
   public Dimension getPreferredSize() {
      Dimension size = super.getPreferredSize();
      // Uses the desktop host's root pane UI for the border width and title height. For example,
      // 300x200 from super, with border width 2 and title height 24, gives 305x229.
      BladeRootPaneUI ui = (BladeRootPaneUI)this.getDesktopHost().getRootPane().getUI();
      int border = (ui.getBorderWidth() + 1) * 2;
      return new Dimension(size.width + border - 1, size.height + ui.getTitleHeight() + border - 1);
   }

   @Override
   public Dimension getMinimumSize() {
      return this.getMinimumLayoutSize();
   }

   /**
    * A request whose content height is inside the limits is returned unchanged. Otherwise the
    * height becomes the limit total, and never less than the current height for the minimum case.
    */
   public Rectangle clampVertical(Rectangle current, Rectangle requested) {
      BladeRootPaneUI ui = (BladeRootPaneUI)this.getRootPane().getUI();
      Dimension titleSize = ui.getTitlePane().getPreferredSize();
      int border = (ui.getBorderWidth() + 1) * 2;
      int contentHeight = requested.height - (titleSize.height + border);
      Rectangle result = new Rectangle(requested);
      boolean clamped = false;
      if (contentHeight < this.getMinTitleHeight()) {
         result.height = Math.max(titleSize.height + this.getMinTitleHeight() + border, current.height);
         clamped = true;
      } else if (contentHeight > this.getMaxHeightLimit()) {
         result.height = Math.min(titleSize.height + this.getMaxHeightLimit() + border, current.height);
         clamped = true;
      }

      if (!clamped) {
         return result;
      }

      // resizing from the top edge keeps the bottom edge in place
      if (current.y != requested.y && current.height != 0) {
         result.y = requested.y + requested.height - result.height;
         return result;
      }

      result.y = current.y;
      return result;
   }

   /**
    * Mirrors clampVertical on the x axis, using the title pane's preferred width and the minimum
    * content width.
    */
   public Rectangle clampHorizontal(Rectangle current, Rectangle requested) {
      BladeRootPaneUI ui = (BladeRootPaneUI)this.getRootPane().getUI();
      Dimension titleSize = ui.getTitlePane().getPreferredSize();
      int border = (ui.getBorderWidth() + 1) * 2;
      int contentWidth = requested.width - (titleSize.width + border);
      Rectangle result = new Rectangle(requested);
      boolean clamped = false;
      if (contentWidth < this.getMinContentWidth()) {
         result.width = Math.max(titleSize.width + this.getMinContentWidth() + border, current.width);
         clamped = true;
      } else if (contentWidth > this.getMaxWidthLimit()) {
         result.width = Math.min(titleSize.width + this.getMaxWidthLimit() + border, current.width);
         clamped = true;
      }

      if (!clamped) {
         return result;
      }

      // resizing from the left edge keeps the right edge in place
      if (current.x != requested.x && current.width != 0) {
         result.x = requested.x + requested.width - result.width;
         return result;
      }

      result.x = current.x;
      return result;
   }

   /**
    * Gives the same value getMinTitleHeight computes for non-embedded frames: the content pane's
    * minimum height capped at MIN_CONTENT_LIMIT.
    */
   private int getMinContentWidth() {
      return Math.min(MIN_CONTENT_LIMIT, this.getContentPane().getMinimumSize().height);
   }

   private int getMaxWidthLimit() {
      return Integer.MAX_VALUE;
   }

   /**
    * Returns the content to the owner at the given location and unregisters it, takes this frame
    * off the layer and refreshes the layer, then lets the owner restore saved state, attach
    * through FrameManager and react to the detach before this frame is disposed.
    */
   public void detachToTopLevel(Point location) {
      this.syncContentPane(location, false);
      this.getFrameLayer().remove(this);
      this.getFrameLayer().invalidate();
      this.getFrameLayer().revalidate();
      this.getFrameLayer().repaint();
      this.owner.setFloating(true);
      // Saved state is restored only when the owner has some.
      if (this.owner instanceof RestorableWindow) {
         if (((RestorableWindow)this.owner).getSavedState() != null) {
            ((RestorableWindow)this.owner).restoreSavedState();
         }
      }

      if (this.owner instanceof AttachableWindow) {
         FrameManager.getInstance().attachWindow((AttachableWindow)this.owner);
      }

      if (this.owner instanceof DetachAware) {
         ((DetachAware)this.owner).onDetached();
      }

      FrameManager.getInstance().revalidateFrames();
      // The owner is raised before this frame is disposed.
      this.owner.toFront();
      this.dispose();
   }

   // Hands the title, bounds and content pane back to the owning window.
   private void syncContentPane(Point location, boolean keepRegistered) {
      // Only a full detach unregisters here and calls finishDetach at the end. resetPosition keeps
      // the registration.
      if (!keepRegistered) {
         this.unregisterFromDesktop();
      }

      BladeRootPaneUI ui = (BladeRootPaneUI)this.owner.getRootPane().getUI();
      BladeTitlePane titlePane = ui.getTitlePane();
      titlePane.installInto(this.owner.getRootPane());
      titlePane.refresh();
      ui.installTitlePane();
      ui.installBorder();
      this.owner.setTitle(this.getTitle());
      // The owner takes this frame's title, and its bounds are this frame's size placed at the
      // given location.
      this.owner.setBounds(new Rectangle(location, this.getSize()));
      if (this.owner.getContentPane() instanceof JComponent) {
         JComponent contentPane = (JComponent)this.owner.getContentPane();
         if (contentPane.getBorder() instanceof CompoundBorder) {
            contentPane.setBorder(((CompoundBorder)contentPane.getBorder()).getOutsideBorder());
         } else {
            contentPane.setBorder((Border)null);
         }
      }

      // The content pane moves back only after its border has been unwrapped.
      this.owner.setContentPane(this.getContentPane());
      if (!keepRegistered) {
         this.owner.finishDetach();
      }
   }

   /**
    * Adds the offsets to the double coordinates. Because applyFrameBounds keeps the object,
    * repeated shifts accumulate on the same FrameBounds.
    */
   protected void shiftBounds(int dx, int dy) {
      FrameBounds bounds = this.getFrameBounds();
      bounds.x += (double)dx;
      bounds.y += (double)dy;
      this.applyFrameBounds(bounds);
   }

   /**
    * Moves the owner window against the offset. For example, offset (10,5) moves an owner at
    * (200,100) to (190,95).
    */
   protected void translateBounds(Point offset) {
      Rectangle bounds = this.owner.getBounds();
      bounds.x -= offset.x;
      bounds.y -= offset.y;
      this.owner.setBounds(bounds);
   }

   protected void resetPosition() {
      this.syncContentPane(ORIGIN, true);
   }

   @Override
   public void pack() {
      super.pack();
      // Tells the layer the bounds the frame has after packing.
      this.getFrameLayer().framePacked(this.getBounds());
   }

   public Window getWindow() {
      // The owner itself serves as this frame's window.
      return this.getOwner();
   }

   /**
    * Package-level access to the animation overlay.
    */
   static JComponent getOverlay(DragFriendlyInternalFrame frame) {
      return frame.blocker;
   }

   /**
    * Applies or clears maximize at once, with no overlay animation.
    */
   static void setMaximizedNoAnim(DragFriendlyInternalFrame frame, boolean maximize) {
      frame.applyMaximize(maximize);
   }

   /**
    * Package-level read of the border highlight flag that setBorderHighlighted maintains.
    */
   static boolean isHighlightedFlag(DragFriendlyInternalFrame frame) {
      return frame.highlighted;
   }
}
