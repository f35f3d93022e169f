/*
 * Processes a list of combo contracts one at a time. Each contract is taken from the front of the
 * pending list, and a contract request is sent for every leg's conid on the combo's exchange.
 * Results come back through notifyBagDone or notifyBagSkipped, and both paths move on to the next
 * contract. A bag is added to completed and results only when every leg has resolved. When the
 * pending list is empty, the callback, if one was given, receives both lists.
 */
package jalrorio;

import java.util.ArrayList;
import java.util.List;

import jfix.ConidExchangePair;

/**
 * MassIcsBagProcessor handles processing of a list of bags.
 *
 */
public class MassIcsBagProcessor {
    /**
     * processNext removes entries from the list passed to the constructor, so the caller's list
     * empties as processing goes on.
     */
    private final jsecdef.SecurityList pending;
    private final jsecdef.SecurityList completed = new jsecdef.SecurityList();
    private final List results = new ArrayList();
    private final BagCallback callback;

    private static jclient.ClientApplication client()
    {
        return jclient.ClientApplication.instance();
    }

    public MassIcsBagProcessor(jsecdef.SecurityList pending, BagCallback cb) {
        this.pending = pending;
        this.callback = cb;
    }

    /**
     * Starts the processing.
     */
    public void start() {
        processNext();
    }

    private void processNext() {
        if(pending.size() == 0) {
            if(callback != null)
                callback.onComplete(completed, results);
            return;
        }

        jalrorio.strategy.ComboContract leg = (jalrorio.strategy.ComboContract)pending.remove(0);
        processLeg(leg);
    }

    private void processLeg(jalrorio.strategy.ComboContract leg) {
        jsecdef.SecurityDefinition cb = leg.getSecurityDefinition();
        jsecdef.LegList icb = leg.getLegList();
        LegBag bag = new LegBag(icb.getId(), cb);
        bag.setLegList(icb);

        for(int i = 0; i < icb.getLegCount(); i++) {
            jsecdef.LegInfo lcb = icb.getLeg(i);
            // Every leg is requested on the combo's exchange, not on an exchange of its own.
            ConidExchangePair pair = new ConidExchangePair(lcb.getConid(), cb.getExchange());
            client().getConidService().requestContract(pair, "MassICSBagProcessor", new LegFetchCallback(this, lcb, bag));
        }
    }

    private void onBagDone(LegBag bag) {
        // Example: a bag with three legs is accepted only when three legs have resolved; with two
        // it is left out, but processing still moves on.
        if(bag.getResolvedCount() == bag.getLegList().getLegCount()) {
            // Success
            bag.getLegList().addBag(bag);
            completed.add(bag.getContract());
            results.add(bag);
        }

        processNext();
    }

    private void onBagSkipped(LegBag bag) {
        processNext();
    }


	static void notifyBagDone(MassIcsBagProcessor p, LegBag bag)
	{
	    p.onBagDone(bag);
	}

    static void notifyBagSkipped(MassIcsBagProcessor p, LegBag bag)
    {
        p.onBagSkipped(bag);
    }

}
