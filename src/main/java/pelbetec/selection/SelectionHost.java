package pelbetec.selection;

/**
 * A window whose selection the selection tracker follows.
 */
public interface SelectionHost {
    SelectionProvider getSelectionProvider();

    Context getSelectionContext();

    SelectionAnchor getSelectionAnchor();
}
