package trader.rebalance.portfolio;

import java.util.Map;

/**
 * Receives the values of a request keyed by symbol, alone or with a second map of values.
 */
interface MapOwner {

    void setValues(Map values);

    void setValuePairs(Map first, Map second);

    static void onValues(MapOwner owner, Map values) {
        owner.setValues(values);
    }

    static void onValuePairs(MapOwner owner, Map first, Map second) {
        owner.setValuePairs(first, second);
    }
}
