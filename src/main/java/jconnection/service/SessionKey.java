package jconnection.service;

import java.util.Objects;

/** A session of a service type. */
public class SessionKey {
	private final String sessionId;
	private final ServiceType serviceType;

	public SessionKey(String sessionId, ServiceType serviceType) {
		this.sessionId = sessionId;
		this.serviceType = serviceType;
	}

	public boolean equals(Object o) {
		return o instanceof SessionKey && Objects.equals(sessionId, ((SessionKey) o).sessionId)
				&& serviceType == ((SessionKey) o).serviceType;
	}

	public int hashCode() {
		return Objects.hash(sessionId, serviceType);
	}
}
