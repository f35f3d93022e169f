package jclient.record;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jccp.MarketDataType;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MarketData;

/**
 * Which contracts have a market data provider: a contract whose provider was removed gets no
 * market data until it is subscribed again.
 */
public class MarketDataProviders {
    private final ClientApplication app;
    private final Set<Integer> removed = ConcurrentHashMap.newKeySet();

    public MarketDataProviders(ClientApplication app) {
        this.app = app;
    }

    public boolean hasNoProvider(ErrorCodes contract) {
        return removed.contains(contract.getConid());
    }

    /** Cancels the contract's market data and drops its quote. */
    public void removeProvider(ErrorCodes contract) {
        removed.add(contract.getConid());
        app.unsubscribe(new ErrorCodes[] { contract });
        MarketData data = contract.marketData();
        data.reset(data.isDelayed() ? MarketDataType.DELAYED_TOP : MarketDataType.TOP);
        data.fireUpdate();
    }

    /** The contract has a provider again (it was subscribed again). */
    public void restoreProvider(ErrorCodes contract) {
        removed.remove(contract.getConid());
    }
}
