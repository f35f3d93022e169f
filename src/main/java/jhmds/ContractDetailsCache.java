package jhmds;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import jclient.ErrorCodes;

/**
 * The contracts whose details a window asked for. The program's contracts come from the server's
 * contract answers with their details, so a request is answered at once and the contract counts
 * as known from then on.
 */
public class ContractDetailsCache {

    /** Told when the contract's details are there. */
    public interface Callback {
        void onDetails(ErrorCodes contract);
    }

    private final Set<ErrorCodes> loaded = Collections.newSetFromMap(new WeakHashMap<ErrorCodes, Boolean>());

    public synchronized boolean contains(ErrorCodes contract) {
        return contract != null && loaded.contains(contract);
    }

    public void request(ErrorCodes contract, Callback callback) {
        if (ErrorCodes.isEmpty(contract)) {
            return;
        }
        synchronized (this) {
            loaded.add(contract);
        }
        callback.onDetails(contract);
    }
}
