package jclient;

/**
 * The quote data of one contract as its fields: the close, and the generic tick value, read from
 * and written to the contract's market data.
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
