/*
 * HedgeListener that reports hedge readiness and hedge errors as text lines on the log returned by
 * SimulationMgr$86.getTarget().
 */
package pelbetec.privatehk;

import feature.hedgesvc.Hedge;
import feature.hedgesvc.HedgeError;
import feature.hedgesvc.HedgeListener;

class HedgeStatusListener implements HedgeListener {
    final SimulationMgr$86 this$0;

    HedgeStatusListener(final SimulationMgr$86 this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onReady(final Hedge hedge) {
        this.this$0.getTarget().log("Ready:" + hedge.getInfo().getName());
    }

    @Override
    public void onError(final Hedge hedge, final HedgeError hedgeError) {
        // A null hedge is handled here and logs no name; the error is still appended in its string
        // form.
        this.this$0.getTarget().log("Error:" + ((hedge == null) ? "" : hedge.getInfo().getName()) + " Error:" + hedgeError);
    }
}
