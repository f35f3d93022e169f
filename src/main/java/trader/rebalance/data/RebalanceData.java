/*
 * Keeps net liquidation amounts per account in an EntryMap and answers value queries for the
 * rebalance: group totals, cash balances converted by exchange rate, position sizes and position
 * values. Double.MAX_VALUE is passed through as the marker for an unknown value. Portfolio lookups
 * go to model portfolios or to account portfolios, depending on the client's model account mode.
 */
package trader.rebalance.data;

import jclient.Position;
import jclient.PositionRequestManager;

import investment.analysis.ContractDetails;

import jalrotor.AccountValue;
import jalrotor.def.AccountSpec;

import jclient.ClientApplication;

import talrenex.AccountGroupSpec;
import talrenex.AccountPortfolio;
import talrenex.ModelAccountSpec;

import jutils.NumberParser;

/**
 * 重平衡数据模型类
 * 
 * 功能说明：
 * 1. 按账户存储和获取金额条目
 * 2. 计算账户组的总价值
 * 3. 按货币获取账户金额并做汇率换算
 * 4. 获取持仓价值
 */
public class RebalanceData {
    
    private static final String NET_LIQUIDATION_KEY = "NetLiquidation";
    private final EntryMap entries;
    public static boolean debugMode;

    private static ClientApplication getClient() {
        return ClientApplication.getInstance();
    }

    public RebalanceData() {
        // EntryMap's constructor does not read its marker argument, so null is passed.
        entries = new EntryMap(null);
    }

    public CurrencyAmount getEntry(String key) {
        return EntryMap.lookup(entries, key);
    }

    public double getTotalValue(AccountGroupSpec spec) {
        return EntryMap.total(entries, spec);
    }

    /**
     * Returns the account's cash balance in currency cn, as the account's portfolio reports it.
     */
    public double getRate(String cn, String account) {
        AccountPortfolio ar = getAccount(account);
        return ar.getCashBalance(cn);
    }

    /**
     * Converts that balance by the client's exchange rate, so 200 at a rate of 1.1 gives 220. An
     * unknown balance is returned as the marker, and an unknown rate counts as 1.0, so the balance
     * comes back unconverted.
     */
    public double getConvertedValue(String cn, String account) {
        double r = getRate(cn, account);
        if (r == Double.MAX_VALUE)
            return r; 
        double client_rate = getClient().getTradeDataModel().getExchangeRate(cn);
        double rate;
        if (client_rate == Double.MAX_VALUE)
            rate = 1.0D; 
        else
            rate = client_rate;
        return r * rate;
    }

    public double getPositionValue(int conid, ContractDetails cd, String account) {
        AccountPortfolio ar = getAccount(account);
        return ar.getPositionValue(conid, cd);
    }

    private AccountPortfolio getAccount(String account) {
        AccountPortfolio ar;
        // In model account mode the name is looked up as a model account; otherwise it is looked
        // up as a regular account spec.
        if (getClient().isModelAccountMode()) {
            ar = getClient().getPortfolios().getModelPortfolio(new ModelAccountSpec(account));
        } else {
            ar = getClient().getPortfolios().getAccountPortfolio(new AccountSpec(account));
        }
        return ar;
    }

    public void putEntry(String key, CurrencyAmount value) {
        EntryMap.store(entries, key, value);
    }

    public void loadEntries(AccountValue[] values) {
        for (int i = 0; i < values.length; i++) {
            // only net liquidation values of non-aggregate accounts are kept
            if (NET_LIQUIDATION_KEY.equals(values[i].getKey()) && !values[i].getAccount().isAggregate()) {
                // The value text is parsed with NumberParser, and a later value for the same
                // account replaces an earlier one.
                EntryMap.store(entries, values[i].getAccount().getId(), new CurrencyAmount(NumberParser.toDouble(values[i].getValue()), values[i].getCurrency()));
            }
        }
    }

    static ClientApplication getClientShared() {
        return getClient();
    }

    /** The net liquidation kept for the account. */
    public DanceDance forAccount(String account) {
        return getEntry(account);
    }

    /** The account's position in the contract (by contract id); unknown when it holds none. */
    public double position(int conid, String currency, String account) {
        Position position = PositionRequestManager.getInstance().getPosition(account, conid);
        return position.hasPosition() ? position.getSize() : Double.MAX_VALUE;
    }

    /** The value of the account's position in the future option (by symbol); unknown when it holds none. */
    public double fopPosition(String symbol, String account) {
        Position position = PositionRequestManager.getInstance().getPosition(account, symbol);
        // No position or an unknown average cost gives the marker; otherwise the result is size
        // times average cost, so 3 at 12.5 gives 37.5.
        if (!position.hasPosition() || position.getAverageCost() == Double.MAX_VALUE) {
            return Double.MAX_VALUE;
        }
        return position.getSize() * position.getAverageCost();
    }

    /** Takes the account values (net liquidation by account) into the entries. */
    public void include(java.util.Map values) {
        for (java.util.Iterator it = values.entrySet().iterator(); it.hasNext();) {
            java.util.Map.Entry e = (java.util.Map.Entry) it.next();
            // Keys must be String and values CurrencyAmount, or the cast throws
            // ClassCastException; an existing entry for the same account is replaced.
            putEntry((String) e.getKey(), (CurrencyAmount) e.getValue());
        }
    }

    /** Forgets the values kept. */
    public void reset() {
        // After this, every lookup gives UNKNOWN, and the total of any group with accounts gives
        // the marker.
        entries.clear();
    }
}
