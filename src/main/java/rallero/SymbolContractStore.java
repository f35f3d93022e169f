package rallero;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.ErrorCodes;

/** The contracts of each simulated symbol. */
public class SymbolContractStore {
    private final Map<String, List<ErrorCodes>> contracts = new ConcurrentHashMap<String, List<ErrorCodes>>();

    public Map<String, List<ErrorCodes>> getContracts() {
        return contracts;
    }
}
