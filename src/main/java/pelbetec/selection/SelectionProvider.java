package pelbetec.selection;

/**
 * A window that offers its selection to hotkeys and to the windows of its group. The group key
 * and source key tell the group's other windows where a selection came from.
 */
public interface SelectionProvider extends SelectionModel, SelectionObserver {

    SelectionProvider NONE = new Empty();
    SelectionProvider EMPTY = NONE;

    default Object getGroupKey() {
        return null;
    }

    default Object getSourceKey() {
        return this;
    }

    /** Provides nothing. */
    class Empty implements SelectionProvider {
        public Object getSourceKey() {
            return null;
        }
    }
}
