/*
 * Holds, in final fields, one authentication answer: the target service, the raw payload, an auth
 * type that FarmAuthConnection.handleAuthAnswer uses to pick the framing, and an optional mobile
 * session id that it checks against its own.
 */
package teltelio;

public class AuthMessage {
    private final String service;
    private final byte[] payload;
    private final String authType;
    private final Integer mobileSessionId;
    
    public String getService() {
		return service;
	}

	public byte[] getPayload() {
		return payload;
	}

	public String getAuthType() {
		return authType;
	}

	public Integer getMobileSessionId() {
		return mobileSessionId;
	}

	public AuthMessage(String service, byte[] payload, String authType, Integer mobileSessionId) {
        this.service = service;
        this.payload = payload;
        this.authType = authType;
        this.mobileSessionId = mobileSessionId;
    }
}
