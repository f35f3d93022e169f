package jclient.currency;

import jclient.ErrorCodes;

/**
 * One side of a position transfer: the position it ends at, given the side it starts from.
 */
public interface TransferLeg {

	void transfer(ErrorCodes contract, TransferLeg from);
}
