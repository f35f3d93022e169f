package jclient;

/**
 * A contract's open market data requests, by type.
 */
public class ContractSubscriptions {
    private final ErrorCodes contract;

    ContractSubscriptions(ErrorCodes contract) {
        this.contract = contract;
    }

    /** The open request of the type: the depth request for DEEP; the contract itself for its top data. */
    public Object forType(jccp.MarketDataType type) {
        return type.isDeep() ? ClientApplication.getInstance().depthRequests().requestOf(contract) : contract;
    }
}
