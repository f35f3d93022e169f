/*
 * Pairs an amount with its currency; Double.MAX_VALUE, as in UNKNOWN, marks a value that is not
 * known.
 */
package trader.rebalance.data;

/**
 * 货币金额数据类，用于表示特定货币的金额值
 * 该类是不可变的，确保一旦创建，其货币类型和金额值不可更改
 */
public final class CurrencyAmount implements DanceDance {

    public static final CurrencyAmount UNKNOWN = new CurrencyAmount(Double.MAX_VALUE, "USD");

    private final double amount;
    private final String currency;

    public double value() {
        return getAmount();
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public CurrencyAmount(double amount2, String currency2) {
        amount = amount2;
        currency = currency2;
    }

    /**
     * The identity check covers UNKNOWN itself, and the amount check also treats any other
     * instance built with Double.MAX_VALUE as unset.
     */
    public boolean isSet() {
        return this != UNKNOWN && amount != Double.MAX_VALUE;
    }

    /** An amount known is the account's net liquidation. */
    public boolean hasNlv() {
        return isSet();
    }

    /** The amount in the base currency. */
    public double netLiquidation() {
        return getBaseValue();
    }

    /**
     * Multiplies the amount by the client's exchange rate for its currency, so 100 at a rate of
     * 1.25 gives 125. When either the amount or the rate is the unknown marker, the amount is
     * returned unconverted.
     */
    public double getBaseValue() {
        double rate = RebalanceData.getClientShared().getTradeDataModel().getExchangeRate(currency);
        if (amount == Double.MAX_VALUE || rate == Double.MAX_VALUE)
            return amount;
        return rate * amount;
    }
}
