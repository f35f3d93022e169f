package pelbetec.selection;

/**
 * The window context a selection belongs to.
 */
public class SelectionScope {

    private final Context context;
    private final Selectable selectable;

    public SelectionScope(Context context) {
        this(context, null);
    }

    public SelectionScope(Context context, Selectable selectable) {
        this.context = context == null ? Context.UNKNOWN : context;
        this.selectable = selectable;
    }

    public Context getContext() {
        return context;
    }

    public <R> R getSelectable() {
        return (R) selectable;
    }
}
