/*
 * Flashes the owning popup's highlight by switching between two colors on each animation frame,
 * then closes the popup when the animator ends. onStart applies the first color at once, each
 * onFrame flips it, and onEnd calls SidecarPopup.dismissNow, which destroys or deactivates the
 * owner and notifies its listener.
 */
package veldaren.sidecar;

import java.awt.Color;

class SidecarColorFade extends jutils.thread.FrameAnimator
{
    final SidecarPopup owner;

    private final Color fromColor;
    private final Color toColor;
    
    private Color currentColor;

    SidecarColorFade(SidecarPopup owner, java.awt.Window frame, Color fromColor, Color toColor)
    {
        super(frame, 6, 1000 / 40);
        this.owner = owner;
        this.fromColor = fromColor;
        this.toColor = toColor;
    }
    
    @Override
    protected void onFrame(double progress)
    {
        applyColor();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        applyColor(); // set initial color immediately
    }
    
    private void applyColor()
    {
        // currentColor starts null, so the first call from onStart picks fromColor; later calls
        // alternate by reference comparison.
        currentColor = (currentColor == fromColor) ? toColor : fromColor;
        owner.setHighlightColor(currentColor);
    }
    
    /**
     * Called when the fade has run all its frames.
     */
    @Override
    protected void onEnd()
    {
        super.onEnd();
        SidecarPopup.dismissNow(owner);
    }
}
