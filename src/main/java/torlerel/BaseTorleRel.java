/*
 * Base for ticks that are valid only when the contract's security type supports volatility ticks;
 * the override check argument is ignored.
 */
package torlerel;

import torlerel.AbstractTorleRelTag.OverrideValidityCheck;

import jclient.ErrorCodes;

abstract class BaseTorleRel extends TorleRelTag {

    BaseTorleRel( int tickCode, String name) {
        super( tickCode, name);
    }

    @Override
    public boolean isValid( ErrorCodes ec, OverrideValidityCheck check) {
        return ec.secType().supportsVolatilityTicks();
    }
}
