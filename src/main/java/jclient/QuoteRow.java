package jclient;


public interface QuoteRow {
    double getLastPrice();

    boolean isOfType(Class value);

    void setLastPrice(double value);

    void setLastSize(int value);

    void setPrice(double value);

    boolean skipsHistograms();
}
