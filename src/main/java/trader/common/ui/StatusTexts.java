package trader.common.ui;

import feature.group.GroupWindow;

import jclient.Contract2;
import jclient.ErrorCodes;

/**
 * The status line texts of a window without a contract.
 */
public enum StatusTexts {
    INSTANCE;

    /**
     * Names the window's contract (or the window when it has none) and asks for a symbol, also
     * from the window's group.
     */
    public String groupText(Contract2 descriptor, GroupWindow owner) {
        String title = ErrorCodes.isEmpty(descriptor) ? owner.getTitle() : descriptor.getDisplayName();
        return MessageTexts.DEFAULT.forGroup(title, owner);
    }
}
