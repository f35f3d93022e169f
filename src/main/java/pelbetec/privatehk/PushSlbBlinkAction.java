/*
 * Pushes the blinker of the stock loan manager's blink model when the application's permissions
 * are privileged; otherwise it only logs that the hotkey is not allowed.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

/**
 * Allows to initiate SLB blink if it is allowed.
 */
class PushSlbBlinkAction extends PrivateHotkeyAction {
    PushSlbBlinkAction( final String key) {
        super( key);
    }
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        // The check reads permissions from the ClientApplication singleton, not from the app
        // parameter.
        if ( ClientApplication.getInstance().getPermissions().isPrivileged() ) {
            getApplication().getStockLoanManager().getBlinkModel().getBlinker().push();
        } else {
            getLogger().log( "Push SLB blink private hotkey is not allowed");
        }
    }
}
