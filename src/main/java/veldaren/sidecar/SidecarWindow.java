/*
 * Undecorated, always-on-top dialog that serves as the sidecar beside a JFrame. Its placement
 * decides the display mode, the docking side and the location, and updatePosition applies them
 * again. pack and setVisible are overridden so that resizing runs through SidecarPackAnimation
 * and, when the display mode supports fading, visibility runs through SidecarFrameAnimation;
 * setVisibleDirect bypasses both. dismiss sets a flag that setVisible turns into dispose when
 * fading is unsupported; the flag is also readable through isDismissPending.
 */
package veldaren.sidecar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import pelbetec.HotkeyRegistryOwner;

import jutils.Logger;
import jutils.UiComponent;

import trader.common.Colors;
import trader.common.hotkey.HotkeyHandler;
import trader.tab.TabFrame;

public class SidecarWindow extends JDialog implements UiComponent, HotkeyRegistryOwner
{
    /**
     * Read by the sidecar classes and never set.
     */
    public static boolean suppressed;

    public static final String WINDOW_NAME = "SidecarWindow";
    /**
     * Asian locales use the logical Dialog font and all others use Verdana, both at size 11.
     */
    public static final Font FONT = obtator.ji18n.LocaleInfo.isAsianLocale() ? Font.decode("Dialog-" + 11) : Font.decode("Verdana-" + 11);
    public static final String PACK_ANIMATION_KEY = "PACK_ANIMATION_RUNNING";

    private static int DEFAULT_WIDTH = 360;
    private static int DEFAULT_HEIGHT = 600;
    private SidecarContentPane contentPanel;
    private SidecarPlacement placement;
    private final SidecarRootPane sidecarRoot;
    private final JFrame owner;
    private boolean dismissPending = false;
    private SidecarSideLocation sideLocation = SidecarSideLocation.RIGHT;
    private final HotkeyHandler hotkeyHandler;
    private final SidecarPackAnimation packAnimator = new SidecarPackAnimation(this, this);
    private final SidecarFrameAnimation visibilityAnimator = new SidecarFrameAnimation(this, this);

    public HotkeyHandler getHotkeyHandler()
    {
        return hotkeyHandler;
    }

    public SidecarContentPane getContentPanel()
    {
        return contentPanel;
    }

    public SidecarPlacement getPlacement()
    {
        return placement;
    }

    public SidecarRootPane getSidecarRoot()
    {
        return sidecarRoot;
    }

    public SidecarDisplayMode getDisplayMode()
    {
        return placement.getDisplayMode();
    }

    public SidecarSideLocation getSideLocation()
    {
        return sideLocation;
    }

    public JFrame getOwnerFrame()
    {
        return owner;
    }

    public SidecarWindow(JFrame owner, SidecarPlacement placement)
    {
        super(owner);
        setUndecorated(true);

        this.owner = owner;
        this.hotkeyHandler = new SidecarHotkeyHandler(owner, this);
        setAlwaysOnTop(true);
        setFont(FONT);
        this.placement = placement;
        // The display mode configures transparency as soon as placement is set, before the root
        // and content panes exist.
        getDisplayMode().doTransparentWindow(this);
        setFocusableWindowState(true);
        setFocusable(true);
        this.sidecarRoot = new SidecarRootPane(this);
        setRootPane(sidecarRoot);
        // On macOS the native window shadow and background dragging are switched off through root
        // pane client properties.
        if (Logger.isMac())
        {
            sidecarRoot.putClientProperty("Window.shadow", Boolean.FALSE);
            sidecarRoot.putClientProperty("apple.awt.draggableWindowBackground", Boolean.FALSE);
        }
        this.contentPanel = new SidecarContentPane(this);
        setContentPane(contentPanel);
        // Starts at the default 360 by 600 size and is placed at once through updatePosition.
        setSize(getDefaultWidth(), getDefaultHeight());
        updatePosition();
        this.getRootPane().putClientProperty(HotkeyHandler.ROOT_PANE_KEY, true);
    }

    public int getDefaultWidth()
    {
        return DEFAULT_WIDTH;
    }

    public int getDefaultHeight()
    {
        return DEFAULT_HEIGHT;
    }

    /**
     * Passing false does nothing here. Passing true marks the content pane with
     * PACK_ANIMATION_KEY, turns off vertical scrolling and starts the animated resize.
     */
    public void setPackAnimating(boolean packAnimating)
    {
        if (packAnimating)
        {
            ((JComponent) getContentPane()).putClientProperty(PACK_ANIMATION_KEY, Boolean.TRUE);
            getContentPanel().getScrollPane().setVerticalScrollBarPolicy(
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
            resizeToContent();
        }
    }

    private void resizeToContent()
    {
        Container contentPane = getContentPane();
        // Clearing any fixed preferred size first lets getPreferredSize report what the layout
        // needs.
        contentPane.setPreferredSize(null);
        Dimension preferredSize = contentPane.getPreferredSize();
        // Small shrinks are not animated
        if (preferredSize.getHeight() < contentPane.getHeight() && (contentPane.getHeight() - preferredSize.getHeight() < 40))
        {
            // Example: with content 500 high and a preferred height of 470, the gap is 30, under
            // 40, so the size is kept; with a preferred height of 450 the gap is 50 and the
            // animation runs. Growth and equal heights always animate.
            return;
        }
        packAnimator.reset();
        packAnimator.setTargetWidth((int) preferredSize.getWidth());
        packAnimator.setTargetHeight((int) preferredSize.getHeight());
        packAnimator.start();
    }

    /**
     * Replaces JDialog.pack: the window is never resized at once but animated toward the content's
     * preferred size.
     */
    @Override
    public void pack()
    {
        setPackAnimating(true);
    }

    /**
     * withAnim true delegates to setVisible, which may animate. With false, opacity is set to 1 or
     * 0 when fading is supported, and the window is then shown or hidden immediately.
     */
    public void setVisibleWithFade(boolean visible, boolean withAnim)
    {
        if (withAnim)
        {
            setVisible(visible);
            return;
        }

        if (getDisplayMode().supportsFadeAnimation())
        {
            if (!visible)
            {
                Colors.setWindowOpacity(this, 0.0f);
            }
            else
            {
                Colors.setWindowOpacity(this, 1.0f);
            }

        }
        setVisibleDirect(visible);
    }

    @Override
    public void setVisible(boolean visible)
    {
        // The screenshot is taken only on a hidden-to-visible change in OPAQUE_WITH_SCREENSHOT
        // mode. It comes before the iconified check, so it is taken even when showing is then
        // refused.
        if (visible && !isVisible())
        {
            if (getDisplayMode() == SidecarDisplayMode.OPAQUE_WITH_SCREENSHOT)
            {
                ((SidecarRootPaneUI) getRootPane().getUI()).captureScreenshot();
            }
        }
        // Showing is refused while the owner frame is iconified; hiding always goes ahead.
        if (visible && (getOwnerFrame().getExtendedState() & JFrame.ICONIFIED) > 0)
        {
            return;
        }
        // Without fade support the window is shown or hidden at once
        if (!getDisplayMode().supportsFadeAnimation())
        {
            // Without fade support, a pending dismiss turns any call that gets this far into
            // dispose.
            if (dismissPending)
            {
                dispose();
                return;
            }
            setVisibleWithFade(visible, false);
            return;
        }
        // With fading, a call that would not change visibility is dropped; otherwise the frame
        // animator fades in or out.
        if (visible == isVisible())
        {
            return;
        }

        visibilityAnimator.reset();
        visibilityAnimator.setFadeIn(visible);
        visibilityAnimator.start();
    }

    public void setVisibleDirect(boolean visible)
    {
        super.setVisible(visible);
    }

    public void setTitleComponent(Component titleComponent)
    {
        sidecarRoot.getTitleBar().setTitleComponent(titleComponent);
    }

    public void updatePosition()
    {
        // On a change of side the root pane is invalidated, validated and repainted; the location
        // is set on every call.
        SidecarSideLocation sideLocation = placement.computeSideLocation(this);
        if (sideLocation != getSideLocation())
        {
            this.sideLocation = sideLocation;
            getRootPane().invalidate();
            getRootPane().validate();
            repaint();
        }
        setLocation(placement.computeLocation(this));
    }

    public void hideIfInactive()
    {
        // Inside a TabFrame the sidecar stays when it is active, the frame is active or the frame
        // has focus. Otherwise, or with no TabFrame ancestor, it is hidden through the animated
        // setVisible.
        TabFrame tabFrame = (TabFrame) SwingUtilities.getAncestorOfClass(TabFrame.class, this);
        if (tabFrame != null)
        {
            if (isActive() || tabFrame.isActive() || tabFrame.hasFocus())
            {
                return;
            }
            setVisible(false);
            return;
        }
        setVisible(false);
    }

    public void dismiss()
    {
        dismissPending = true;
        setVisible(false);
    }

    /**
     * Centres window w on the sidecar's area and keeps it on w's screen. A hidden sidecar is shown
     * briefly because getLocationOnScreen requires a showing component.
     */
    public void positionRelativeTo(Window w)
    {
        boolean visible = isVisible();
        if (!visible)
        {
            setVisibleDirect(true);
        }
        // Width is the default sidecar width minus the placement's horizontal inset; height is the
        // sidecar's preferred height.
        int width = DEFAULT_WIDTH - getPlacement().getHorizontalInset();
        int height = (int) getPreferredSize().getHeight();

        Point location = getLocationOnScreen();
        if (!visible)
        {
            setVisibleDirect(false);
        }
        Rectangle wBounds = w.getBounds();

        // Example: with the sidecar at 1000,100, width 340, height 600 and w 200 by 100, x = 1000
        // + (140 >> 1) = 1070 and y = 100 + 500 / 2 = 350.
        int x = location.x + (width - wBounds.width >> 1);
        int y = location.y + (height - wBounds.height) / 2;

        final Rectangle screenBounds = w.getGraphicsConfiguration().getBounds();

        // If w would run past the bottom of the screen, it is lifted to touch the bottom and moved
        // beside the sidecar: to the right when the sidecar's centre lies in the left half of the
        // screen, otherwise to the left.
        if (y + wBounds.height > screenBounds.y + screenBounds.height)
        {
            y = screenBounds.y + screenBounds.height - wBounds.height;

            int x1 = location.x - screenBounds.x + width / 2;
            if (x1 < screenBounds.width / 2)
            {
                x = location.x + width;
            }
            else
            {
                x = location.x - wBounds.width;
            }
        }

        // The clamps keep w inside the screen; because the left and top clamps come last, they win
        // when w is larger than the screen.
        if (x + wBounds.width > screenBounds.x + screenBounds.width)
        {
            x = screenBounds.x + screenBounds.width - wBounds.width;
        }

        if (x < screenBounds.x)
        {
            x = screenBounds.x;
        }

        if (y < screenBounds.y)
        {
            y = screenBounds.y;
        }

        final int finalX = x;
        // The move is deferred through Logger.invokeLater as a SetLocationTask instead of being
        // applied here.
        Logger.invokeLater(new SetLocationTask(this, w, finalX, y));
    }

    @Override
    public HotkeyHandler getHotkeyRegistry()
    {
        return hotkeyHandler;
    }

    /**
     * Lets other sidecar classes read the private dismiss flag.
     */
    static boolean isDismissPending(SidecarWindow window)
    {
        return window.dismissPending;
    }
}
