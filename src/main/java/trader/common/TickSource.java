package trader.common;

import jclient.ErrorCodes;

/**
 * Where a series of ticks comes from: the contract the ticks are for.
 */
public interface TickSource {
    ErrorCodes getContext();
}
