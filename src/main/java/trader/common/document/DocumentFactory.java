package trader.common.document;

/**
 * Makes the documents of the editable number cells.
 */
public final class DocumentFactory {
    private DocumentFactory() {
    }

    /** A document taking numbers with decimals. */
    public static NumericDocument create() {
        return new NumericDocument(true, true);
    }
}
