package jconnection.service;

import jfix.SecurityType;

/**
 * Names one service of the server (news, market data, ...): the name it is known by, the
 * security type it serves and the id sent at logon.
 */
public class ServiceDescriptor {

	public static final int DEFAULT_BUFFER_SIZE = 64 * 1024;

	private final String name;
	private final SecurityType securityType;
	private final String id;
	private final int bufferSize;

	public ServiceDescriptor(String name, SecurityType securityType, String id) {
		this.name = name;
		this.securityType = securityType;
		this.id = id;
		this.bufferSize = DEFAULT_BUFFER_SIZE;
	}

	public ServiceDescriptor(String name, SecurityType securityType, String id, ServiceCategory category) {
		this(name, securityType, id);
	}

	public String getName() {
		return name;
	}

	public SecurityType getSecurityType() {
		return securityType;
	}

	public String getId() {
		return id;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public boolean equals(Object o) {
		return o instanceof ServiceDescriptor && name.equals(((ServiceDescriptor) o).name);
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}
}
