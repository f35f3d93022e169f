package jclient;

import java.util.Map;
import java.util.WeakHashMap;

import optionmodel.order.HedgeContract;

/**
 * The hedge contract of each parent order: a delta hedge trades the underlying of the parent's
 * contract. Once found, a parent keeps its hedge contract.
 */
public class HedgeManager {

    private final Map<Order, HedgeContract> contracts = new WeakHashMap<Order, HedgeContract>();

    public synchronized boolean hasContract(Order parent) {
        return contracts.containsKey(parent);
    }

    /** The parent's hedge contract; HedgeContract.NONE when its contract has no underlying. */
    public synchronized HedgeContract findContract(Order parent) {
        HedgeContract contract = contracts.get(parent);
        if (contract != null) {
            return contract;
        }
        ErrorCodes traded = parent == null ? null : parent.getContract();
        ErrorCodes underlying = traded == null ? null : traded.getUnderlying();
        if (underlying == null || ErrorCodes.isEmpty(underlying)) {
            return HedgeContract.NONE;
        }
        contract = new HedgeContract(underlying, 0);
        contracts.put(parent, contract);
        return contract;
    }
}
