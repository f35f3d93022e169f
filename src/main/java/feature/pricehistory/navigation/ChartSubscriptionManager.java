/*
 * Keeps two listeners subscribed to the contract of whatever PriceHistorySource the shared
 * AtomicReference currently holds. update() compares that source's contract with the one last
 * subscribed. On a change it unsubscribes from the old contract's subscription manager, records
 * the new contract and subscribes both listeners to it. When the reference is empty it drops any
 * old subscription and resets to UNSET. subscribe and unsubscribe both act on currentState, so it
 * must still hold the old contract while unsubscribing and the new one before subscribing.
 */
package feature.pricehistory.navigation;

import feature.pricehistory.PriceHistorySource;

import torlerel.GenericTicks;

import java.util.concurrent.atomic.AtomicReference;

import jclient.ErrorCodes;
import jclient.RecordListener;
import jclient.record.RecordSourceBase;

final class ChartSubscriptionManager {
    private final AtomicReference frameRef;
    private final PriceHistoryNavigator controller;
    private final RecordListener recordListener = new ControllerListener(this);
    private final RecordSourceBase dataListener = new ReportingMonitor(this);
    /**
     * UNSET means nothing is subscribed; update() skips unsubscribing while it holds this value.
     */
    private ErrorCodes currentState = ErrorCodes.UNSET;

    public ChartSubscriptionManager(AtomicReference frameRef, PriceHistoryNavigator controller) {
        this.frameRef = frameRef;
        this.controller = controller;
    }

    public void update() {
        boolean flag = PriceHistoryNavigator.controlFlag;
        var source = (PriceHistorySource) frameRef.get();
        if (source == null) {
            if (!flag) {
                if (ErrorCodes.isUnset(this.currentState)) {
                    return;
                }
                this.unsubscribe();
            }

            this.currentState = ErrorCodes.UNSET;
            return;
        }

        if (!flag && this.currentState == source.getContract()) {
            return;
        }

        if (!ErrorCodes.isUnset(this.currentState)) {
            this.unsubscribe();
        }

        this.currentState = source.getContract();
        this.subscribe();
    }

    private void subscribe() {
        currentState.getSubscriptionManager().subscribe(dataListener, 6);
        currentState.getSubscriptionManager().subscribe(GenericTicks.DEFAULT, recordListener);
    }

    private void unsubscribe() {
        currentState.getSubscriptionManager().unsubscribe(dataListener);
        currentState.getSubscriptionManager().unsubscribe(GenericTicks.DEFAULT, recordListener);
    }

    static AtomicReference getFrameRef(ChartSubscriptionManager manager) {
        return manager.frameRef;
    }

    static PriceHistoryNavigator getController(ChartSubscriptionManager manager) {
        return manager.controller;
    }

}
