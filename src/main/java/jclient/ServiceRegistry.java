package jclient;

import feature.blotter.BlotterPanel;
import jconnection.service.ServiceDescriptor;
import jconnection.service.ServiceType;
import trader.tab.WindowEventListener;

public class ServiceRegistry {

	public void addListener(WindowEventListener p0) {
	}

	public Object findService(ServiceDescriptor p0) {
		return null;
	}

	public ServiceRegistry getBlotterRegistry() {
		return this;
	}

	public ServiceRegistry getWindowEvents() {
		return this;
	}

	public boolean isConnected(ServiceType p0) {
		return false;
	}

	public void register(BlotterPanel p0) {
	}
}
