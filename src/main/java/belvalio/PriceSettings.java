package belvalio;

import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;

/**
 * How prices are written: by the contract's market rules (when the user chose it and the
 * contract has rules), else by the column's own format.
 */
public class PriceSettings {
    private boolean marketRuleFormat;

    public void setMarketRuleFormat(boolean on) {
        marketRuleFormat = on;
    }

    public boolean isMarketRuleFormat() {
        return marketRuleFormat;
    }

    public boolean isMarketRuleFormat(ErrorCodes contract, KeepAlivePreference preference) {
        return marketRuleFormat && contract != null && contract.getMarketRules() != null;
    }
}
