package pelbetec;

import pelbetec.selection.SelectionProvider;

/**
 * A window a hotkey acts on; it offers its selection.
 */
public interface HotkeyTarget {

    SelectionProvider getSelectionProvider();
}
