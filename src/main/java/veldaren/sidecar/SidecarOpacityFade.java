/*
 * Fades a window's opacity in or out over the animator's frames, with the direction set through
 * setFadeIn before it starts. onStart sets the starting opacity, 0 when fading in and 1 when
 * fading out. onFrame then maps progress to opacity either directly or inverted.
 */
package veldaren.sidecar;

public class SidecarOpacityFade extends jutils.thread.FrameAnimator
{
    private boolean fadeIn;
    public void setFadeIn(boolean fadeIn)
    {
        this.fadeIn = fadeIn;
    }
    public boolean isFadeIn()
    {
        return this.fadeIn;
    }
    private static final int FRAME_COUNT = 40;
    private static final int FRAME_DELAY = 5;

    public SidecarOpacityFade(java.awt.Window frame)
    {
        super(frame, FRAME_COUNT, FRAME_DELAY);
    }
    
    @Override
    protected void onFrame(double pct)
    {
        // Example: at progress 0.25 a fade out sets opacity 0.75, and a fade in sets 0.25.
        double pct2 = fadeIn ? pct : (1.0 - pct);
        trader.common.Colors.setWindowOpacity((java.awt.Window)this.getWindow(), (float) pct2);
    }

    @Override
    protected void onStart()
    {
        trader.common.Colors.setWindowOpacity((java.awt.Window)this.getWindow(), fadeIn ? 0.0f : 1.0f);
    }
}
