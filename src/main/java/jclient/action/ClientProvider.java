package jclient.action;

public class ClientProvider {

	public Object getAction() {
		return null;
	}

	public Object getDefaultAction() {
		return null;
	}

	public static Object getFilters(ClientProvider p0) {
		return null;
	}

	public static Object getView(ClientProvider p0) {
		return null;
	}

	public void update() {
	}
}
