package trader.rebalance.portfolio;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

import jalrotor.def.AccountSpec;

import jclient.Session;

import jfa.models.Model;
import jfa.models.ModelEntry;

/**
 * Loads, off the event thread, the targets of the account's model by contract id and hands them
 * to the handler.
 */
class OverrideLoader implements Runnable {

    private final AccountSpec account;
    private final OverrideLoadHandler handler;

    OverrideLoader(AccountSpec account, OverrideLoadHandler handler) {
        this.account = account;
        this.handler = handler;
    }

    void start() {
        Thread thread = new Thread(this, "rebalance overrides " + account.id());
        thread.setDaemon(true);
        thread.start();
    }

    public void run() {
        Map overrides = new HashMap();
        Model model = (Model) Session.instance().faSettings().models().find(account.id());
        if (model != null) {
            List longs = new ArrayList();
            List shorts = new ArrayList();
            model.split(longs, shorts);
            for (Iterator it = longs.iterator(); it.hasNext();) {
                ModelEntry entry = (ModelEntry) it.next();
                if (entry.conid() != 0) {
                    overrides.put(Integer.valueOf(entry.conid()), new ContractOverride(entry.conid(), model.weight(entry.symbol())));
                }
            }
        }
        handler.execute(overrides);
    }
}
