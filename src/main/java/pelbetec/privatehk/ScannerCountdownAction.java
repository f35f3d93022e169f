/*
 * Gives the user a timed window on the current scanner page. The delay in seconds comes from the
 * label. The page's countdown is set, the page is locked, and a SimulationExpiredTask is scheduled
 * after that delay with the page and its id.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.GridCellPanel;

import pelbetec.ActionException;

import scanner.ScannerPage;

import obtator.jutils.thread.Snoozer;

/**
 * Starts simulation countdown in bounds of current Scanner Page. When the countdown is over,
 * {@link SimulationExpiredTask} is run for the page.
 */
class ScannerCountdownAction extends PrivateHotkeyAction {
    private static final int DEFAULT_DELAY_SECONDS = 5;

    ScannerCountdownAction( final String key) {
        super( key);
    }

    @Override
    public void perform( final ClientApplication app, final Component requester) throws ActionException {
        int delayMillis = DEFAULT_DELAY_SECONDS * 1000;
        try {
            // A label of "12" gives 12000 ms; a non-numeric label keeps the 5000 ms default.
            delayMillis = Integer.parseInt( getLabel()) * 1000;
        } catch (final NumberFormatException e) {
            getLogger().log( "parameter not provided, using 5 seconds as default..."); //$NON-NLS-1$
        }
        final GridCellPanel cp = app.getMainPanel().getCurrentPage();
        // instanceof also rejects a null current page, so that case ends with the logged error
        // too.
        if ( !(cp instanceof ScannerPage) ) {
            getLogger().log( "error: current page must be scanner"); //$NON-NLS-1$
            return;
        }

        final ScannerPage sp = (ScannerPage)cp;
        // The id is captured now so the task receives the id the page had when the countdown
        // began.
        final int pageId = sp.getPageId();
        sp.setCountdown( delayMillis);
        sp.lock();

        getLogger().log( "You have " + (delayMillis / 1000) + " seconds to create an order...");

        // The same delayMillis drives setCountdown and the scheduled task, so both share one
        // length.
        Snoozer.runLater( delayMillis, new SimulationExpiredTask( this, sp, pageId) );

    }

}
