package jclient;

/**
 * The quote data of one contract as its fields: the close, and the generic tick value, read from
 * and written to the contract's market data; the quote record's values (open, high, low, last,
 * settle and the counts), the 52-week value and the volume, kept with the contract.
 */
public class QuoteData {
    private final ErrorCodes contract;

    public QuoteData(ErrorCodes contract) {
        this.contract = contract;
    }

    /** The close price field. */
    public CloseField getCloseField() {
        return new CloseField();
    }

    /** Tells the market data's listeners that the quote changed. */
    public void notifyListeners() {
        contract.marketData().fireUpdate();
    }

    private jclient.record.MarketDataRecord record() {
        return contract.getQuoteRecord();
    }

    public double getOpen() {
        return record().getOpen();
    }

    public void setOpen(double value) {
        record().setOpen(value);
    }

    public double getHigh() {
        return record().getHigh();
    }

    public void setHigh(double value) {
        record().setHigh(value);
    }

    public double getLow() {
        return record().getLow();
    }

    public void setLow(double value) {
        record().setLow(value);
    }

    public double getLast() {
        return record().getLast();
    }

    public void setLast(double value) {
        record().setLast(value);
    }

    public double getSettle() {
        return record().getSettle();
    }

    public void setSettle(double value) {
        record().setSettle(value);
    }

    public int getCount() {
        return record().getCount();
    }

    public void setCount(int value) {
        record().setCount(value);
    }

    public int getDecimals() {
        return record().getDecimals();
    }

    public void setDecimals(int value) {
        record().setDecimals(value);
    }

    public int getSideCount() {
        return record().getSideCount();
    }

    public void setSideCount(int value) {
        record().setSideCount(value);
    }

    public int getSizeCount() {
        return record().getSizeCount();
    }

    public void setSizeCount(int value) {
        record().setSizeCount(value);
    }

    public int getDepthLimit() {
        return record().getDepthLimit();
    }

    public void setDepthLimit(int value) {
        record().setDepthLimit(value);
    }


    public double getFiftyTwo() {
        return contract.getQuoteFiftyTwo();
    }

    public void setFiftyTwo(double value) {
        contract.setQuoteFiftyTwo(value);
    }

    public int getVolume() {
        return (int) contract.marketData().getVolume();
    }

    public void setVolume(int value) {
        contract.marketData().setVolume(value);
    }

    /** The quote changed: the market data's listeners are told. */
    public void fireUpdate() {
        contract.marketData().fireUpdate();
    }

    public double getTorleRelValue() {
        return contract.marketData().getTorleRelValue();
    }

    /** The close: setting it sets the market data's close. */
    public class CloseField {
        public double getValue() {
            return contract.marketData().getClose();
        }

        public void setValue(double value) {
            contract.marketData().setClose(value);
        }
    }
}
