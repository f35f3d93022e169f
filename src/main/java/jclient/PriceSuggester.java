package jclient;

import java.util.List;

import jmarketrules.MarketRules;

import jutils.ArString;

/**
 * Offers prices around a value in the contract's price increments.
 */
public class PriceSuggester {
    public ArString suggest(double value, ErrorCodes contract, Object preferences, boolean roundPrices) {
        List list = MarketRules.forContract(contract, value).getSuggestions(value, contract, true, roundPrices);
        ArString result = new ArString();
        for (Object o : list)
            result.add(String.valueOf(o));
        return result;
    }
}
