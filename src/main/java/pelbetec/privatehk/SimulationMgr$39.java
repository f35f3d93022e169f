package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.record.RecordSourceBase;

import obtator.jutils.thread.Scheduler;

import optionmodel.UnderlyingPrice;

/**
 * Follows the underlying price (the underlying's last, frozen while its market is closed) of the
 * selected option row for the seconds given (10 by default): each change goes to the console,
 * then the row is unsubscribed.
 */
class SimulationMgr$39 extends PrivateHotkeyAction {
    final SimulationMgr this$0;

    SimulationMgr$39(final SimulationMgr owner, final String name) {
        super(name);
        this.this$0 = owner;
    }

    @Override
    public void perform(final ClientApplication app, final Component c) {
        final OrderRow row = app.getSelectedRow();
        final ErrorCodes option = row == null ? null : row.getContract();
        final ErrorCodes underlying = option == null ? null : option.getUnderlying();
        if (underlying == null) {
            getTarget().append("Please select an option row whose underlying is known");
            return;
        }
        int seconds = 10;
        try {
            seconds = Integer.parseInt(getLabel().trim());
        } catch (final RuntimeException e) {
            getTarget().append("No seconds given, following for 10 seconds");
        }
        final FrozenPriceListener listener = new FrozenPriceListener(this);
        final RecordSourceBase feed = new RecordSourceBase() {
            public void bind(final jclient.RecordElement record) {
                listener.onPriceChange(new UnderlyingPrice(underlying.getMarketData().getLast()));
            }
        };
        underlying.getMarketData().addListener(feed, 0);
        listener.onPriceChange(new UnderlyingPrice(underlying.getMarketData().getLast()));
        Scheduler.runLater(seconds * 1000, () -> {
            underlying.getMarketData().removeListener(feed);
            new UnsubscribeTask(this, row).run();
        });
    }
}
