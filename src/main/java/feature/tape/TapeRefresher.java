/*
 * Market-data buttons model bound to one tape. It reports the tape's active contract, turns
 * permission changes and refreshes into MARKET_DATA_PERMISSIONS events, and turns jumps into tape
 * positions.
 */
package feature.tape;

import com.ib.chart.timesales.TapePosition;

import feature.mdbuttons.MdButtonsModel;
import feature.mdbuttons.MdButtonsPanel;
import feature.tape.navigation.TapeTimestamp;

import javax.swing.SwingUtilities;

import jclient.ErrorCodes;

import obtator.jutils.thread.DelayedExecutor;

class TapeRefresher
extends MdButtonsModel {
    final TimeSalesController tape;

    TapeRefresher(TimeSalesController timeSalesController, MdButtonsPanel mdButtonsPanel) {
        super(mdButtonsPanel);
        this.tape = timeSalesController;
    }

    @Override
    public ErrorCodes getContract() {
        return this.tape.getActiveContract();
    }

    public void onPermissionsChanged() {
        this.tape.dispatchEvent(TapeEvent.Type.MARKET_DATA_PERMISSIONS);
    }

    @Override
    public void refresh() {
        // A DelayedRefresh is scheduled to run 500 ms later, while the tape is marked permitted
        // and notified at once.
        DelayedExecutor.schedule(500, new DelayedRefresh(this));
        TimeSalesController.setPermitted(this.tape, true);
        this.tape.dispatchEvent(TapeEvent.Type.MARKET_DATA_PERMISSIONS);
    }

    private void superRefresh() {
        super.refresh();
    }

    @Override
    public void jumpTo(long l2) {
        // A value of 0 means live; any other value, for example 42, becomes a TapeTimestamp of 42.
        // The redraw is queued on the event thread.
        TimeSalesController.setPosition(this.tape, l2 == 0L ? TapePosition.LIVE : new TapeTimestamp(l2));
        SwingUtilities.invokeLater(TimeSalesController.updaterOf(this.tape));
    }

    /**
     * Gives package code a way to reach the base class refresh, which superRefresh wraps because
     * super calls work only inside the subclass.
     */
    static void runRefresh(TapeRefresher tapeRefresher) {
        tapeRefresher.superRefresh();
    }
}
