/*
 * A SelectionAction that passes its hotkey handler, selection context and scope to the superclass
 * unchanged.
 */
package jclient.popup;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionAction;
import pelbetec.selection.SelectionScope;

import trader.common.hotkey.HotkeyHandler;

/**
 * A selection-based hotkey action bound to a context.
 */
public class ContextSelectionAction extends SelectionAction {
    public ContextSelectionAction(HotkeyHandler host, Context context, SelectionScope scope) {
        super(host, context, scope);
    }
}
