package veldaren;

import javax.swing.JMenuItem;

import trader.common.tag.ColumnTag;

/**
 * A menu titled by a tag, in sections: each section starts with a disabled caption item.
 */
public class TagMenu extends MnemonicMenu {

    public TagMenu(ColumnTag tag) {
        super(tag.getText());
    }

    /** Starts a section: a separator after the items before it, then the section's caption. */
    public void addHeader(ColumnTag tag) {
        if (getMenuComponentCount() > 0) {
            addSeparator();
        }
        JMenuItem caption = new JMenuItem(tag.getText());
        caption.setEnabled(false);
        add(caption);
    }

    /** Drops the captions of sections that got no items, then sets the mnemonics. */
    public void finishMenu() {
        for (int i = getMenuComponentCount() - 1; i >= 0; i--) {
            boolean empty = i == getMenuComponentCount() - 1 || getMenuComponent(i + 1) instanceof javax.swing.JSeparator;
            if (isCaption(i) && empty) {
                remove(i);
                if (i > 0 && getMenuComponent(i - 1) instanceof javax.swing.JSeparator) {
                    remove(i - 1);
                    i--;
                }
            }
        }
        refreshMnemonics();
    }

    private boolean isCaption(int i) {
        java.awt.Component c = getMenuComponent(i);
        return c instanceof JMenuItem && !(c instanceof javax.swing.JMenu) && !c.isEnabled() && ((JMenuItem) c).getAction() == null
                && ((JMenuItem) c).getActionListeners().length == 0;
    }
}
