/*
 * Logs the request and calls toggleAmerica on the application's region settings, with no checks or
 * parameters.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

/**
 * Toggles America mode.
 */
class ToggleAmericaAction extends PrivateHotkeyAction {
    ToggleAmericaAction( final String key) {
        super( key);
    }
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        getLogger().log( "Toggle America"); //$NON-NLS-1$
        app.getRegionSettings().toggleAmerica();
    }
}
