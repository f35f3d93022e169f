package feature.dividends;

import optionmodel.Expiry;

/**
 * One dividend of a contract: its amount, its ex date, and whether it is a special (one-off) dividend.
 */
public class DividendPayment {
    private final double amount;
    private final Expiry exDate;
    private final Expiry recordDate;
    private final Expiry payDate;
    private final String currency;
    private final boolean special;

    public DividendPayment(double amount, Expiry exDate, Expiry recordDate, Expiry payDate, String currency, boolean special) {
        this.amount = amount;
        this.exDate = exDate;
        this.recordDate = recordDate;
        this.payDate = payDate;
        this.currency = currency;
        this.special = special;
    }

    public double getAmount() {
        return amount;
    }

    public Expiry getExDate() {
        return exDate;
    }

    public boolean isSpecial() {
        return special;
    }

    public String toString() {
        return amount + (currency == null ? "" : " " + currency) + " ex " + exDate + (special ? " (special)" : "");
    }
}
