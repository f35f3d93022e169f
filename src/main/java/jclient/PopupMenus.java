package jclient;

import java.awt.Component;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

/**
 * Tidies a menu's popup before it shows: no separator at the top, at the bottom or twice in a row.
 */
public class PopupMenus {

    public static void adjust(JPopupMenu popup) {
        boolean lastWasSeparator = true;
        for (int i = 0; i < popup.getComponentCount(); i++) {
            Component c = popup.getComponent(i);
            if (c instanceof JSeparator) {
                c.setVisible(!lastWasSeparator);
                lastWasSeparator = true;
            } else if (c.isVisible()) {
                lastWasSeparator = false;
            }
        }
        for (int i = popup.getComponentCount() - 1; i >= 0; i--) {
            Component c = popup.getComponent(i);
            if (c instanceof JSeparator) {
                c.setVisible(false);
            } else if (c.isVisible()) {
                break;
            }
        }
    }
}
