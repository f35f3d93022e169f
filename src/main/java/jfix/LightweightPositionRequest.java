package jfix;

import jalrotor.def.AccountSpec;

/**
 * Positions of one account: a snapshot, a slow subscription, or the cancel of one.
 */
public class LightweightPositionRequest {
	private FixLightweightPositionRequest$RequestType type;
	private AccountSpec account;

	public LightweightPositionRequest() {
	}

	public LightweightPositionRequest(FixLightweightPositionRequest$RequestType requestType, AccountSpec accountSpec) {
		type = requestType;
		account = accountSpec;
	}

	public FixLightweightPositionRequest$RequestType getType() {
		return type;
	}

	public AccountSpec getAccount() {
		return account;
	}
}
