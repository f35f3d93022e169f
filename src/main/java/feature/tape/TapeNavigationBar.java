package feature.tape;

import javax.swing.JComponent;

import feature.tape.navigation.TapeNavigationControl;
import feature.tape.ui.HotkeyEntry;

/**
 * The navigation buttons of a tape, made at their first use.
 */
public class TapeNavigationBar {

    private final TapeNavigationControl navigation;
    private HotkeyEntry bar;

    TapeNavigationBar(TapeNavigationControl navigation) {
        this.navigation = navigation;
    }

    public synchronized JComponent getComponent() {
        if (bar == null) {
            bar = new HotkeyEntry(navigation);
        }
        return bar;
    }

    public synchronized void destroy() {
        if (bar != null) {
            bar.destroy();
        }
    }
}
