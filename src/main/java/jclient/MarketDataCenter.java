package jclient;

import jhmds.ContractDetailsCache;

import torlerel.TorleRelSettings;

/**
 * The market data side of the program that the market data windows share: the generic tick
 * settings, the contract details asked for, and which contracts stream.
 */
public class MarketDataCenter {
    private final TorleRelSettings torleRelSettings = new TorleRelSettings();
    private final ContractDetailsCache contractDetailsCache = new ContractDetailsCache();

    public TorleRelSettings getTorleRelSettings() {
        return torleRelSettings;
    }

    public ContractDetailsCache getContractDetailsCache() {
        return contractDetailsCache;
    }

    public MarketDataCenter getSubscriptions() {
        return this;
    }

    /** Whether the contract's market data streams. */
    public boolean isSubscribed(ErrorCodes contract) {
        return !ErrorCodes.isEmpty(contract) && contract.isSubscribed();
    }
}
