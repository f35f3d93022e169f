/*
 * Builds a UiColors map with one entry, passes it to the application's UI color processing and
 * then refreshes the main window's colors.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jfix.UiColors;

/**
 * Emulates 'UI_COLOR' notification message. 
 */
class SimulateUiColorsAction extends PrivateHotkeyAction {
    SimulateUiColorsAction( final String key) {
        super( key);
    }
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        final UiColors colors = new UiColors();
        // The key and the pipe-separated value are fixed; processUiColors runs before
        // refreshColors so the refresh reads the processed values.
        colors.put( new Integer( 9804), "a|b|c|d|e"); //$NON-NLS-1$
        getApplication().processUiColors( colors);
        getApplication().getMainWindow().refreshColors();
    }
}
