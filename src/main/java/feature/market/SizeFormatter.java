package feature.market;

import jclient.ErrorCodes;
import jclient.VolumeFormatType;

/**
 * Writes the sizes of a contract: in thousands and millions when large, in full for amounts of a
 * currency.
 */
public class SizeFormatter {

    /** Whether the contract's own size rules apply. */
    public static class Rules {
        private final boolean enabled;

        Rules(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    private final ErrorCodes contract;
    private final Rules rules;

    public SizeFormatter(ErrorCodes contract) {
        this.contract = contract;
        this.rules = new Rules(contract != null && contract.getSecurityType() != null && contract.getSecurityType().hasCustomSize());
    }

    public Rules getRules() {
        return rules;
    }

    public String format(long value) {
        if (rules.isEnabled()) {
            return String.format("%,d", value);
        }
        return VolumeFormatType.MK_TYPE.getDisplayData((int) Math.min(value, Integer.MAX_VALUE));
    }
}
