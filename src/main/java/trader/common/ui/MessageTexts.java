package trader.common.ui;

import belvalio.WindowGroup;

import feature.group.GroupWindow;

/**
 * The messages a window shows while it has no contract.
 */
public enum MessageTexts {
    DEFAULT;

    /**
     * Asks for a symbol; a window in a window group may also take the contract selected in the
     * group's other windows.
     */
    public String forGroup(String title, GroupWindow owner) {
        WindowGroup group = owner == null ? null : owner.getWindowGroup();
        String text = title + ": enter a symbol";
        if (WindowGroup.isValid(group)) {
            text += " or select a contract in a window of group " + group.name();
        }
        return text;
    }
}
