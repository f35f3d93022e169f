package jclient;

import java.awt.KeyboardFocusManager;

import pelbetec.selection.ContractSelector;

/**
 * The user's current context: the contract selected in the window that has the focus.
 */
public class ContextManager {

    public ErrorCodes getCurrentContract() {
        return ContractSelector.getSelectedContract(KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner());
    }
}
