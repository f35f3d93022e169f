package pelbetec.selection;

import java.awt.Component;

import trader.common.hotkey.HotkeyHandler;

/**
 * Hands the items of the focused component's selection that a filter accepts to a handler, one
 * event each.
 */
public class SelectionDispatcher {
    private final SelectionSource source;

    private SelectionDispatcher(SelectionSource source) {
        this.source = source;
    }

    /**
     * The dispatcher of the component's selection source: the component or the nearest parent
     * that is one.
     */
    public static SelectionDispatcher forComponent(Component component) {
        for (Component c = component; c != null; c = c.getParent())
            if (c instanceof SelectionSource)
                return new SelectionDispatcher((SelectionSource) c);
        return new SelectionDispatcher(null);
    }

    /**
     * Returns how many items were handled.
     */
    public int dispatch(HotkeyHandler handler, SelectionFilter filter, SelectionHandler selectionHandler) {
        Selection selection = source == null ? null : source.getSelection();
        if (selection == null)
            return 0;
        int handled = 0;
        SelectionItem[] items = selection.getItems();
        for (int i = 0; i < items.length; i++) {
            SelectionEvent event = new SelectionEvent(selection, items[i].getContract());
            if (filter.accepts(event)) {
                selectionHandler.handle(handler, event);
                handled++;
            }
        }
        return handled;
    }
}
