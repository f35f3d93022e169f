package jclient.popup;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A popup menu that items are added to one after another.
 */
public class BasePopup extends JPopupMenu {

    public BasePopup() {
        super();
    }

    public void addItem(JMenuItem item) {
        add(item);
    }
}
