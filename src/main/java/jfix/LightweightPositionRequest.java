package jfix;

import jalrotor.def.AccountSpec;

public class LightweightPositionRequest {
	public LightweightPositionRequest() {
	}

	public LightweightPositionRequest(FixLightweightPositionRequest$RequestType a0, AccountSpec a1) {
	}
}
