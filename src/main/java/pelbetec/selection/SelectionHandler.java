package pelbetec.selection;

/**
 * Carries out an action on an accepted selection; each implementation declares the handle form
 * it takes.
 */
public interface SelectionHandler {
    void handle(trader.common.hotkey.HotkeyHandler handler, SelectionEvent event);
}
