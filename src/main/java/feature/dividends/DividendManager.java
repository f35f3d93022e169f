package feature.dividends;

import jclient.ErrorCodes;

/**
 * The dividend schedules of the contracts; each contract keeps its own.
 */
public class DividendManager {

    /** The contract's dividend schedule (null for no contract). */
    public DerivedSchedule getSchedule(ErrorCodes contract) {
        return contract == null ? null : contract.getDividendSchedule();
    }
}
