package trader.common;

import jclient.ErrorCodes;

/**
 * Gives the contract whose data a view shows.
 */
public interface DataContextProvider {
    ErrorCodes getDataContext();
}
