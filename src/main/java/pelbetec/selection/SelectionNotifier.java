package pelbetec.selection;

/**
 * Something that tells selection listeners what is selected.
 */
public interface SelectionNotifier {
    void addSelectionListener(SelectionListener listener);
}
