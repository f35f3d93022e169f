/*
 * Delayed data source for one tape. When asked whether data is real-time, it checks permission for
 * the active contract, stores that flag and the current position on the controller, and queues the
 * controller's updater on the Swing event thread.
 */
package feature.tape;

import com.ib.chart.timesales.TapePosition;

import javax.swing.SwingUtilities;

import jclient.record.BaseDelayedDataSource;

class TapeRecordUpdater
extends BaseDelayedDataSource {
    final TimeSalesController tape;

    TapeRecordUpdater(TimeSalesController timeSalesController) {
        this.tape = timeSalesController;
    }

    @Override
    public boolean isRealtime() {
        boolean bl = this.hasPermission(this.tape.getActiveContract());
        TimeSalesController timeSalesController = this.tape;
        TapePosition tapePosition = TimeSalesController.positionOf(this.tape);
        if (TapeEvent.Type.guard == 0) {
            // A live position stays live, matching jumpTo, where 0 means live.
            tapePosition = tapePosition != TapePosition.LIVE ? TimeSalesController.positionOf(this.tape) : TapePosition.LIVE;
        }
        // When guard is zero the position is written back unchanged. The queued updater runs later
        // on the event thread, after both values are stored.
        TimeSalesController.setPosition(timeSalesController, tapePosition);
        TimeSalesController.setPermitted(this.tape, bl);
        SwingUtilities.invokeLater(TimeSalesController.updaterOf(this.tape));
        return bl;
    }

    @Override
    public void onPermissionsChanged() {
    }
}
