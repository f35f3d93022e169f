package trader.qx;

import java.awt.Color;

import jutils.ColorUtils;

/**
 * The colors of the dark side windows.
 */
public class CustomRootPaneUI {

	public static final Color BACKGROUND = ColorUtils.SIDECAR_BACKGROUND;
}
