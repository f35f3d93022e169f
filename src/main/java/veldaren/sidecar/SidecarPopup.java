/*
 * Popup that moves from start bounds toward a target rectangle, optionally flashing a highlight
 * color before it closes. By default the target is the owner component's on-screen bounds, and
 * subclasses can override getTargetBounds. interpolate builds each intermediate rectangle from the
 * start and target bounds. When the popup is hidden, an animated popup whose color fade can still
 * run hands control to the fade, and the fade's end calls dismissNow. Otherwise the popup is
 * destroyed, or only deactivated when closeWhenDone is false, and the listener's onOK is called.
 */
package veldaren.sidecar;

import java.awt.Color;
import java.awt.Rectangle;

/**
 * Popup that animates from a start rectangle to the bounds of its component.
 */
public class SidecarPopup extends veldaren.attention.AttentionPopup
{
    /**
     * When true, closing destroys the popup; when false it is only set inactive. In both cases the
     * listener still gets onOK.
     */
    private boolean closeWhenDone = true;
    private final boolean animated;
    private final SidecarColorFade colorFade;

    public SidecarPopup(java.awt.Window frame,
        java.awt.Component ownerComponent,
        java.awt.Rectangle preferredBounds,
        feature.selector.menu.PopupLocation sideLocation)
    {
        this(frame, ownerComponent, preferredBounds, sideLocation, true);
    }

    public SidecarPopup(java.awt.Window frame,
                        java.awt.Component ownerComponent,
                        java.awt.Rectangle preferredBounds,
                        feature.selector.menu.PopupLocation sideLocation,
                        boolean animateColorFade)
    {
        super(frame, ownerComponent, preferredBounds, sideLocation);
        this.animated = animateColorFade;

        // colorFade is null exactly when animateColorFade is false, so code must check animated or
        // null before using it.
        this.colorFade = this.animated ? new SidecarColorFade(this, frame, Color.WHITE, Color.BLACK) : null;
    }

    @Override
    protected void onHidden()
    {
        // The animated test comes first so a null colorFade is never touched. If the fade can
        // still run, it is deactivated and the method returns without closing or notifying the
        // listener.
        if (animated && colorFade.canRun())
        {
            colorFade.deactivate();
            return;
        }
        if (closeWhenDone)
        {
            destroy();           // remove from parent so repeated shows are safe
            getListener().onOK();
            return;
        }
        setActive(false);
        getListener().onOK();
    }


    @Override
    protected void interpolate(double p)
    {
        final Rectangle from = getStartBounds();
        final Rectangle to = getTargetBounds();

        // Each coordinate is interpolated linearly and truncated to int. Example: from.x 100, to.x
        // 300 and p 0.25 give 100*0.75 + 300*0.25 = 150.
        final int x = (int) (from.x * (1.0 - p) + to.x * p);
        final int y = (int) (from.y * (1.0 - p) + to.y * p);
        final int w = (int) (from.width * (1.0 - p) + to.width * p);
        final int h = (int) (from.height * (1.0 - p) + to.height * p);

        setAnimatedBounds(new Rectangle(x, y, w, h));
    }
    
    protected Rectangle getTargetBounds()
    {
        // The component's screen location is read on each call, so the target follows the
        // component if it moves while the animation runs.
        return new Rectangle(this.getTargetComponent().getLocationOnScreen(), this.getTargetComponent().getSize());
    }
    
    /**
     * Shows a popup without color fade, unless the component is hidden.
     */
    public static void showPopup(java.awt.Window frame, java.awt.Component component, java.awt.Rectangle startBounds)
    {
        // A hidden component produces no popup at all.
        if (false == component.isVisible()) return;

        SidecarPopup sidecar = new SidecarPopup(
            frame,
            component,
            startBounds,
            feature.selector.menu.PopupLocation.DEFAULT, 
            false);

        sidecar.start();
    }

    /**
     * Tear down the sidecar safely.
     */
    @Override
    public void destroy()
    {
        // Repeated destroy calls return early, so onHidden and dismiss can both reach this without
        // tearing down or disposing the fade twice.
        if (isDestroyed())
        {
            return;
        }

        super.destroy();
        if (colorFade == null)
        {
            return;
        }
        colorFade.dispose();
    }

    /**
     * Closes the popup once the color fade has finished.
     */
    private void dismiss()
    {
        if (closeWhenDone)
        {
            destroy();           // remove from parent so repeated shows are safe
            getListener().onOK();
            return;
        }
        setActive(false);
        getListener().onOK();
    }

    /**
     * Package-level entry that lets SidecarColorFade trigger the private dismiss when its frames
     * run out.
     */
    static void dismissNow(SidecarPopup popup)
    {
        popup.dismiss();
    }

}
