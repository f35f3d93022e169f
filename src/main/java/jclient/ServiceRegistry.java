package jclient;

import feature.blotter.BlotterPanel;
import jconnection.service.ServiceDescriptor;
import jconnection.service.ServiceType;

public class ServiceRegistry {

	public Object findService(ServiceDescriptor p0) {
		return null;
	}

	public ServiceRegistry getBlotterRegistry() {
		return this;
	}

	public ServiceRegistry getWindowEvents() {
		return this;
	}

	/** Whether the connection to that kind of farm is up: the market data connection carries market and historical data. */
	public boolean isConnected(ServiceType p0) {
		return p0 != ServiceType.NONE && jconnection.ControlConnection.getMarketData() != null && jconnection.ControlConnection.getMarketData().hasActiveConnection();
	}

	private final java.util.List<BlotterPanel> blotters = new java.util.concurrent.CopyOnWriteArrayList<BlotterPanel>();

	/** The blotter registry keeps each blotter opened. */
	public void register(BlotterPanel p0) {
		if (p0 != null && !blotters.contains(p0)) {
			blotters.add(p0);
		}
	}

	private final java.util.List<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<Object>();

	/** A listener of the window events of the services. */
	public void addListener(Object listener) {
		listeners.add(listener);
	}
}
