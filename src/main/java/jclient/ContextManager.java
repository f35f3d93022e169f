package jclient;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.lang.ref.WeakReference;

import pelbetec.selection.ContractSelector;

/**
 * The user's current context: the contract selected in the window that last had the focus among
 * those that offer a selection (a quote monitor, say), so that a tool window opened over it still
 * sees it.
 */
public class ContextManager {
    private volatile WeakReference<Component> lastSource = new WeakReference<Component>(null);
    private boolean listening;

    public ContextManager() {
        listen();
    }

    private synchronized void listen() {
        if (!listening) {
            listening = true;
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", e -> {
                Object focus = e.getNewValue();
                if (focus instanceof Component && ContractSelector.getSelection((Component) focus) != null) {
                    lastSource = new WeakReference<Component>((Component) focus);
                }
            });
        }
    }

    public ErrorCodes getCurrentContract() {
        listen();
        Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
        ErrorCodes contract = ContractSelector.getSelectedContract(focus);
        if (contract == null) {
            contract = ContractSelector.getSelectedContract(lastSource.get());
        }
        // no window with a selection had the focus yet: the row last selected in a quote monitor
        return contract != null || ClientApplication.getInstance() == null ? contract : ClientApplication.getInstance().getSelectedContract();
    }

    public ErrorCodes getContract() {
        return getCurrentContract();
    }

    public ErrorCodes getSelectedContract() {
        return getCurrentContract();
    }

    /** The row last selected in a quote monitor, or a row of the context's contract. */
    public OrderRow getSelectedRow() {
        ClientApplication app = ClientApplication.getInstance();
        OrderRow row = app == null ? null : app.getSelectedRow();
        ErrorCodes contract = getCurrentContract();
        return row != null || contract == null ? row : new OrderRow(contract);
    }
}
