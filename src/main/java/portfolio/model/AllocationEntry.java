package portfolio.model;

/**
 * Cash of one currency that a transfer moves for an account: the amount per unit of its fraction.
 */
class AllocationEntry {

    private final String currency;
    private final double amount;

    AllocationEntry(String currency, double amount) {
        this.currency = currency;
        this.amount = amount;
    }

    String getCurrency() {
        return currency;
    }

    double getAmount() {
        return amount;
    }

    public String toString() {
        return currency + " " + amount;
    }
}
