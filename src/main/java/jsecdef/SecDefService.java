package jsecdef;

import java.util.concurrent.atomic.AtomicInteger;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;
import jfix.ContractSpec;

import jsecdef.batch.BatchCallback;

import trader.common.data.SecDefProcessor;

/**
 * Asks the server for the definitions of contracts by id and exchange, a batch at a time: the
 * callback gets the definitions found once every request of the batch is answered.
 */
public class SecDefService {

    /** The definitions of the symbol's contracts, of every type, in one batch. */
    public void requestDefinitions(String symbol, BatchCallback callback) {
        final Contract2 found = new Contract2();
        ContractSpec spec = new ContractSpec();
        spec.setSymbol(symbol);
        ClientApplication.getInstance().getSecDefRequester().request(spec, new SecDefProcessor(null, contracts -> {
            for (ErrorCodes c : contracts) {
                if (c.getDefinition() != null) {
                    found.add(c.getDefinition());
                }
            }
            callback.onBatch(found);
        }, () -> callback.onBatch(found)));
    }

    public void requestDefinitions(ArConidExchangePair pairs, BatchCallback callback) {
        final Contract2 found = new Contract2();
        final AtomicInteger left = new AtomicInteger(pairs.size());
        if (pairs.isEmpty()) {
            callback.onBatch(found);
            return;
        }
        for (ConidExchangePair pair : new java.util.ArrayList<ConidExchangePair>(pairs)) {
            ContractSpec spec = new ContractSpec();
            spec.setConid(pair.getConid());
            spec.setExchange(pair.getExchange());
            ClientApplication.getInstance().getSecDefRequester().request(spec, new SecDefProcessor(null, contracts -> {
                synchronized (found) {
                    for (ErrorCodes c : contracts) {
                        if (c.getDefinition() != null) {
                            found.add(c.getDefinition());
                        }
                    }
                }
                if (left.decrementAndGet() == 0) {
                    callback.onBatch(found);
                }
            }, () -> {
                if (left.decrementAndGet() == 0) {
                    callback.onBatch(found);
                }
            }));
        }
    }
}
