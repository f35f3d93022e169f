package jhmds;

import jclient.ErrorCodes;

/**
 * Hears whether the indicative contract of a chart is ready.
 */
public interface IndicativeContractHandler {

    void onContractReady(ErrorCodes contract);

    void onContractMessage(String message);

    void onIndicativeContractNotRequired();
}
