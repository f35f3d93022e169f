package pelbetec.selection;

/**
 * The complete selection of one window, sent to the windows of its group.
 */
public class FinishFiltersTask {

    private final CompleteFiltersTask[] selections;
    private final Object key;
    private final Object source;

    public FinishFiltersTask(CompleteFiltersTask[] selections, Object key, Object source) {
        this.selections = selections == null ? new CompleteFiltersTask[0] : selections;
        this.key = key;
        this.source = source;
    }

    public CompleteFiltersTask[] getSelections() {
        return selections;
    }

    /** The group key or context the selection was made in. */
    public Object getKey() {
        return key;
    }

    public Object getSource() {
        return source;
    }
}
