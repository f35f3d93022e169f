/*
 * Logs the request and asks the dialog manager to show the Last Used dialog, with false as its
 * argument.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

/**
 * Shows 'Last used' dialog.
 */
class ShowLastUsedDialogAction extends PrivateHotkeyAction {
    ShowLastUsedDialogAction( final String key) {
        super( key);
    }
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        getLogger().log( "Display Last Used Dialog"); //$NON-NLS-1$
        app.getDialogManager().showLastUsedDialog( false);
    }
}
