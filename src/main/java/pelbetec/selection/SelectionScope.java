package pelbetec.selection;

/**
 * The window context a selection belongs to.
 */
public class SelectionScope {

    private final Context context;

    public SelectionScope(Context context) {
        this.context = context == null ? Context.UNKNOWN : context;
    }

    public Context getContext() {
        return context;
    }

    public <R> R getSelectable() {
        return null;
    }
}
