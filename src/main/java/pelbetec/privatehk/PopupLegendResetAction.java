/*
 * Sets the popup legend flag in the client's display legend settings back to true, printing a
 * confirmation to the target just before writing it.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

/**
 * Reset 'Pop up legend' flag to 'true'
 */
class PopupLegendResetAction extends PrivateHotkeyAction {
    PopupLegendResetAction(final String label) {
        super(label);
    }
    @Override
    public void execute(final ClientApplication application, final Component invoker) {
         getTarget().print("'Pop up legend' flag reset to 'true'");
         getClient().getSettings().getDisplaySettings().getLegendSettings().setPopupLegend(true);
    }
}
