package jclient;


public interface QuoteRow {
    double getLastPrice();

    boolean isOfType(Class value);

    void setLastPrice(double value);

    void setLastSize(int value);

    void setPrice(double value);

    boolean skipsHistograms();

    /** The contract the row shows. */
    ErrorCodes getErrorCodes();

    /** The row's quote, which the feed writes into. */
    jclient.record.FinishFiltersTask getQuote();
}
