package torlerel;

import jclient.ErrorCodes;

/**
 * Whether a contract's data comes as generic ticks: an index's values, when the generic tick
 * settings are on.
 */
public class TorleRelChecker {

    public static final TorleRelChecker INSTANCE = new TorleRelChecker();

    /** With NONE the contract must have market data too. */
    public boolean supports(ErrorCodes contract, AbstractTorleRelTag.OverrideValidityCheck check) {
        if (ErrorCodes.isEmpty(contract) || !TorleRelSettings.isEnabled()) {
            return false;
        }
        if (check == AbstractTorleRelTag.OverrideValidityCheck.NONE && !contract.hasMarketData()) {
            return false;
        }
        return contract.getSecurityType() != null && contract.getSecurityType().isIndex();
    }
}
