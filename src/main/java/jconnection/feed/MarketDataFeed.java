package jconnection.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jccp.MarketDataUpdate;
import jclient.Contract2;
import jfix.MessageHandler;
import jutils.Logger;
import rallero.ServiceEvent;

/**
 * Where a farm's market data goes: the contracts by conid, the updates, and the messages of
 * each kind (realtime, snapshot, delta, final, unsynced).
 */
public class MarketDataFeed {
    private final Map<Integer, Contract2> contracts = new ConcurrentHashMap<Integer, Contract2>();
    private final boolean deepEnabled;

    public MarketDataFeed(boolean deepEnabled) {
        this.deepEnabled = deepEnabled;
    }

    public boolean isDeepEnabled() {
        return deepEnabled;
    }

    public void addContract(int conid, Contract2 contract) {
        contracts.put(conid, contract);
    }

    public Contract2 getContract(int conid) {
        return contracts.get(conid);
    }

    public void publish(MarketDataUpdate update) {
    }

    public void onEvent(ServiceEvent event) {
        Logger.log("Market data service event: " + event);
    }

    public void onRealtime(MessageHandler message) {
    }

    public void onSnapshot(MessageHandler message) {
    }

    public void onDelta(MessageHandler message) {
    }

    public void onFinal(MessageHandler message) {
    }

    public void onUnsynced(MessageHandler message) {
    }
}
