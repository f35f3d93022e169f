package jclient;

/**
 * A time and sales provider that presents its windows in tabs.
 */
public interface TimeSalesPresenter extends TimeSalesProvider {
}
