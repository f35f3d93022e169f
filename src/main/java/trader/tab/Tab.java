package trader.tab;

import java.awt.Window;

/**
 * A tab of a tabbed window, and the window and frame that show it.
 */
public interface Tab {

	TabFrame getFrame();

	Window getWindow();
}
