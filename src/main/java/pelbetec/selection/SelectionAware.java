package pelbetec.selection;

/**
 * Marks an action or window whose state follows the current selection.
 */
public interface SelectionAware {
}
