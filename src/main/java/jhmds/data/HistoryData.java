package jhmds.data;

import java.util.List;

import jclient.ErrorCodes;

import jmarketrules.MarketRules;

/**
 * The days of a contract's price history a view shows, with the market rules its prices are
 * written by.
 */
public class HistoryData {
    private final ErrorCodes contract;
    private final List entries;
    private final MarketRules marketRules;

    public HistoryData(ErrorCodes contract, List entries, MarketRules marketRules) {
        this.contract = contract;
        this.entries = entries;
        this.marketRules = marketRules;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public List getEntries() {
        return entries;
    }

    public MarketRules getMarketRules() {
        return marketRules;
    }

    public int size() {
        return entries.size();
    }
}
