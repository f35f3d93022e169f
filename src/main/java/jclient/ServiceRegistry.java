package jclient;

import jconnection.service.ServiceDescriptor;
import jconnection.service.ServiceType;

public class ServiceRegistry {

	public Object findService(ServiceDescriptor p0) {
		return null;
	}

	public ServiceRegistry getBlotterRegistry() {
		return null;
	}

	public ServiceRegistry getWindowEvents() {
		return null;
	}

	public boolean isConnected(ServiceType p0) {
		return false;
	}
}
