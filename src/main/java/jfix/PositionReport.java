package jfix;

/**
 * An account's position in one currency as the server reports it.
 */
public class PositionReport {

    private final String account;
    private final String currency;
    private final double position;

    public PositionReport(String account, String currency, double position) {
        this.account = account;
        this.currency = currency;
        this.position = position;
    }

    public String getAccount() {
        return account;
    }

    public String getCurrency() {
        return currency;
    }

    public double getPosition() {
        return position;
    }
}
