package trader.common.document;

/**
 * Makes the documents of the price fields.
 */
public final class Documents {
    private Documents() {
    }

    /**
     * A price document: decimals allowed when the precision is above 0; a non-numeric one also takes
     * words such as MARKET.
     */
    public static NumericDocument create(int precision, boolean numeric) {
        return new NumericDocument(numeric, precision > 0);
    }
}
