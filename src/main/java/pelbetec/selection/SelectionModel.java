package pelbetec.selection;

/**
 * What a window selected, as its hotkeys and group see it.
 */
public interface SelectionModel {
}
