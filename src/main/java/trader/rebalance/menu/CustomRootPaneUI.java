package trader.rebalance.menu;

import java.awt.Color;

import jutils.ColorUtils;

/**
 * The colors of the tables in the dark side windows.
 */
public class CustomRootPaneUI {

	public static final Color TABLE_BACKGROUND = new Color(0x1a1a1a);
	public static final Color GRID_COLOR = ColorUtils.HEADER_LINE;
}
