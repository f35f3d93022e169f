package jsecdef;

import java.awt.Window;

/**
 * Hears of contract definitions chosen for a window.
 */
public interface SecDefCallback {

    Window getWindow();
}
