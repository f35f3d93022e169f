package talrenex;

import jclient.ErrorCodes;

public class PositionOrder {
	private final ErrorCodes contract;
	private final jalrotor.def.AccountSpec account;
	private final boolean transmit;

	/** An order closing the position in a0 for the account a1 (null: the session's), transmitted when a2. */
	public PositionOrder(ErrorCodes a0, Object a1, boolean a2) {
		contract = a0;
		account = (jalrotor.def.AccountSpec) a1;
		transmit = a2;
	}

	public ErrorCodes getContract() {
		return contract;
	}

	public jalrotor.def.AccountSpec getAccount() {
		return account;
	}

	public boolean isTransmit() {
		return transmit;
	}
}
