package jclient.popup;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import feature.selector.SelectorConstants;

/**
 * Menu items dressed in a popup's style.
 */
public class PopupItems {

    public static JComponent wrap(JMenuItem item, SelectorConstants style) {
        item.putClientProperty("PopupItemStyle", style);
        return item;
    }
}
