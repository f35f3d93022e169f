package jclient;

import jfix.ConidExchangePair;
import jfix.ContractSpec;

/** Asks the server for a contract's details by its id and exchange (35=c with 6008 and 207). */
public class ContractDetailsService {

    public void requestDetails(ConidExchangePair pair, String reason, ResolveCallback callback) {
        ContractSpec spec = new ContractSpec();
        spec.setConid(pair.getConid());
        spec.setExchange(pair.getExchange());
        final ResolveOptions options = new ResolveOptions(reason);
        ClientApplication.getInstance().getSecDefRequester().request(spec, (QueryCallback) (result, app, swing) -> {
            if (result.isFailed() || result.getDefinitions() == null || result.getDefinitions().isEmpty()) {
                jutils.Logger.log(reason + ": no contract " + pair.getConid() + "@" + pair.getExchange());
                return;
            }
            callback.process(result, app, options);
        });
    }
}
