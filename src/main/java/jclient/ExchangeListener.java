package jclient;

/**
 * Receives the server's id of an exchange's trading schedule.
 */
public interface ExchangeListener {
    void onExchangeParamId(String exchangeParamId, ClientApplication client);
}
