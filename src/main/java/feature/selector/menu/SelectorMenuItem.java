package feature.selector.menu;

import javax.swing.JMenuItem;

import feature.selector.SelectorConstants;

/**
 * A menu item that opens the feature of a selector key.
 */
public class SelectorMenuItem extends JMenuItem {

    private final SelectorConstants key;

    public SelectorMenuItem(String text, SelectorConstants key) {
        super(text);
        this.key = key;
    }

    public SelectorConstants getKey() {
        return key;
    }
}
