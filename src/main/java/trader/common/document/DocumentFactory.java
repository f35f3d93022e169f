package trader.common.document;

/**
 * Makes the documents of the editable number cells.
 */
public final class DocumentFactory {
    private DocumentFactory() {
    }

    /** A document taking numbers, completed from the lookup's items as they are typed. */
    public static javax.swing.text.Document createAutoComplete(veldaren.text.lookup.LookupBase lookup, int digits, boolean decimals) {
        return new veldaren.text.lookup.AutoCompleteDocument(lookup, new NumericDocument(true, decimals));
    }

    /** A document taking numbers with decimals. */
    public static NumericDocument create() {
        return new NumericDocument(true, true);
    }
}
