package veldaren.sidecar;

import java.awt.Rectangle;

/**
 * A SidecarPopup that animates towards fixed bounds instead of a component.
 */
public class FixedSidecarPopup extends SidecarPopup
{
    private final Rectangle fixedBounds = new Rectangle();

    public FixedSidecarPopup(java.awt.Window frame,
                             Rectangle fixedBounds,
                             Rectangle startBounds,
                             feature.selector.menu.PopupLocation sideLocation)
    {
        // No owner component and no color fade. getTargetBounds is overridden, so the null
        // component is never asked for its location.
        super(frame, null, startBounds, sideLocation, false);
        // Copies the caller's rectangle, so later changes to it do not move the target.
        this.fixedBounds.setBounds(fixedBounds);
    }

    /**
     * The fixed bounds.
     */
    @Override
    protected Rectangle getTargetBounds()
    {
        // Returns the same internal instance on every frame.
        return this.fixedBounds;
    }

    /**
     * Shows a popup that animates towards the given fixed bounds.
     */
    public static void showPopup(java.awt.Window frame, Rectangle fixedBounds, Rectangle startBounds)
    {
        FixedSidecarPopup sidecar = new FixedSidecarPopup(
            frame,
            fixedBounds,
            startBounds,
            feature.selector.menu.PopupLocation.DEFAULT);

        sidecar.start();
    }

}
