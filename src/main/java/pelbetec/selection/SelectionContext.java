package pelbetec.selection;

/**
 * The selection an action is asked about, to say whether it is enabled and shown.
 */
public class SelectionContext {
    private final Selection selection;

    public SelectionContext(Selection selection) {
        this.selection = selection;
    }

    public Selection getSelection() {
        return selection;
    }
}
