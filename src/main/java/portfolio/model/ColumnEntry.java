package portfolio.model;

/**
 * The weighted value shown for an account entry in the transfer's currency table.
 */
class ColumnEntry {

    private final String key;
    private double value;

    ColumnEntry(String key, double value) {
        this.key = key;
        this.value = value;
    }

    String getKey() {
        return key;
    }

    double getValue() {
        return value;
    }

    void setValue(double value) {
        this.value = value;
    }
}
