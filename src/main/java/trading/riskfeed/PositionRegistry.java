package trading.riskfeed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Risk positions by their key.
 */
public class PositionRegistry {

    private final Map<PositionKey, RiskPosition> positions = new LinkedHashMap<PositionKey, RiskPosition>();

    public synchronized RiskPosition get(PositionKey key) {
        return positions.get(key);
    }

    public synchronized void add(RiskPosition position) {
        positions.put(position.getKey(), position);
    }

    public synchronized RiskPosition remove(PositionKey key) {
        return positions.remove(key);
    }

    public synchronized List getAll() {
        return new ArrayList<RiskPosition>(positions.values());
    }

    public synchronized int size() {
        return positions.size();
    }

    /** The positions in the contract, of every model. */
    public synchronized List getByContract(ContractID contract) {
        List result = new ArrayList();
        for (RiskPosition p : positions.values()) {
            if (p.getContractId().equals(contract)) {
                result.add(p);
            }
        }
        return result;
    }
}
