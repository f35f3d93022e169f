package pelbetec.selection;

/**
 * The selection of a window at one moment: its items, its context and the items it had before.
 */
public class SelectionSnapshot {
    private final SelectionItem[] items;
    private final Context context;
    private final SelectionItem[] previous;

    public SelectionSnapshot(SelectionItem[] items, Context context, SelectionItem[] previous) {
        this.items = items;
        this.context = context;
        this.previous = previous;
    }

    public SelectionItem[] getItems() {
        return items;
    }

    public Context getContext() {
        return context;
    }

    public SelectionItem[] getPrevious() {
        return previous;
    }
}
