/*
 * Logs the request and asks the dialog manager to show the New Features dialog, with false as its
 * argument.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

/**
 * Shows 'New Features' dialog.
 */
class ShowNewFeaturesDialogAction extends PrivateHotkeyAction {
    ShowNewFeaturesDialogAction( final String key) {
        super( key);
    }
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        getLogger().log( "Show New Features Dialog"); //$NON-NLS-1$
        app.getDialogManager().showNewFeaturesDialog( false);
    }
}
