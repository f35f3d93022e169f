package portfolio.model;

/**
 * Cash of one currency that a transfer moves.
 */
class CurrencyPosition {

    private final String currency;
    private final double amount;

    CurrencyPosition(String currency, double amount) {
        this.currency = currency;
        this.amount = amount;
    }

    String getCurrency() {
        return currency;
    }

    double getAmount() {
        return amount;
    }
}
