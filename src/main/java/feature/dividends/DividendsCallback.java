package feature.dividends;

import java.util.List;

import jclient.ErrorCodes;

/**
 * Receives the server's answer to a dividends request (DividendsModel.requestData): the
 * security's dividend history, or its target price, or why there is none.
 */
public interface DividendsCallback {

    void onDividends(ErrorCodes security, List dividends);

    /** The target price in its own currency, and converted to the base currency (Double.MAX_VALUE when unknown). */
    void onTargetPrice(ErrorCodes security, double price, double convertedPrice, String currency);

    void onError(ErrorCodes security, String message);
}
