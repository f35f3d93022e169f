/*
 * An update listener with priority 5. On subscribe it creates a status handler for the
 * subscription through the panel, and on each update it refreshes the status text through that
 * handler. onUpdate relies on onSubscribe having run first, because the handler is set only there.
 * Suspend and resume do nothing.
 */
package feature.tape.ui;

import jclient.Subscription;
import trader.common.ui.UpdateListener;

class TapeTableListener implements UpdateListener {

    TapeTableListener(TapeTimeSalesPanel tapetimesalespanel) {
        table = tapetimesalespanel;
    }

    public int getPriority() {
        return 5;
    }

    public void onSubscribe(Subscription subscription) {
        refresher = TapeTimeSalesPanel.createHandlerFor(table, subscription);
    }

    public void onSuspend() {
    }

    public void onResume() {
    }

    public void onUpdate() {
        refresher.refreshStatusText();
    }

    private TapeStatusLabel refresher;
    final TapeTimeSalesPanel table;
}
