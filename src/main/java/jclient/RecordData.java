package jclient;

/**
 * Values a quote record keeps besides its bid and ask: the spreads (primary, secondary, tertiary),
 * an amount, a double amount, one further double and the row index of the record.
 */
public class RecordData extends MarketRecordStore {
    private double primarySpread = Double.MAX_VALUE;
    private double secondarySpread = Double.MAX_VALUE;
    private double tertiarySpread = Double.MAX_VALUE;
    private double amount = Double.MAX_VALUE;
    private double doubleAmount = Double.MAX_VALUE;
    private double doubleValue = Double.MAX_VALUE;
    private int index = -1;

    public synchronized double getPrimarySpread() {
        return primarySpread;
    }

    public synchronized void setPrimarySpread(double value) {
        primarySpread = value;
    }

    public synchronized double getSecondarySpread() {
        return secondarySpread;
    }

    public synchronized void setSecondarySpread(double value) {
        secondarySpread = value;
    }

    public synchronized double getTertiarySpread() {
        return tertiarySpread;
    }

    public synchronized void setTertiarySpread(double value) {
        tertiarySpread = value;
    }

    /** Sets the amount. */
    public synchronized void setAmount(double value) {
        amount = value;
    }

    public synchronized double getAmount() {
        return amount;
    }

    /** Sets the double amount. */
    public synchronized void setDoubleAmount(double value) {
        doubleAmount = value;
    }

    public synchronized double getDoubleAmount() {
        return doubleAmount;
    }

    public synchronized double getDoubleValue() {
        return doubleValue;
    }

    public synchronized void setDoubleValue(double value) {
        doubleValue = value;
    }

    public synchronized int getIndex() {
        return index;
    }

    public synchronized void setIndex(int index) {
        this.index = index;
    }
}
