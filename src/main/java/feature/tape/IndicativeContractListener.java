package feature.tape;

import jclient.Contract;

/**
 * Hears how the indicative contract of a tape's contract was resolved.
 */
public interface IndicativeContractListener {
    void onContractResolved(Contract newContract);

    void onIndicativeContractNotRequired();

    void onResolveFailed(String reason);
}
