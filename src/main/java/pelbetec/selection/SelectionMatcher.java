package pelbetec.selection;

/**
 * Tells whether a selection holds an item a filter accepts.
 */
public class SelectionMatcher {
    public static boolean matches(Selection selection, SelectionFilter filter) {
        if (selection == null)
            return false;
        SelectionItem[] items = selection.getItems();
        for (int i = 0; i < items.length; i++)
            if (filter.accepts(new SelectionEvent(selection, items[i].getContract())))
                return true;
        return false;
    }
}
