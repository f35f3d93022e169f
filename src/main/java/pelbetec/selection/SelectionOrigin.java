package pelbetec.selection;

import belvalio.WindowGroup;

/**
 * Where a request to open a window came from: the window group of the selection it was made in.
 */
public class SelectionOrigin extends HotkeySelection {

    public SelectionOrigin(WindowGroup group) {
        super(group);
    }
}
