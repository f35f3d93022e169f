package veldaren;

import trader.common.tag.ColumnTag;

/**
 * A menu titled by a tag's text.
 */
public class MnemonicSubMenu extends MnemonicMenu {

    public MnemonicSubMenu(ColumnTag tag) {
        super(tag.getText());
    }
}
