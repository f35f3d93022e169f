package jclient;

public class ServiceRegistry {

	public ServiceRegistry getBlotterRegistry() {
		return null;
	}

	public ServiceRegistry getWindowEvents() {
		return null;
	}
}
