package jclient;

/**
 * An event the client hands on to its event sinks.
 */
public class ClientEvent {
	private final Object source;
	private final Object data;

	public ClientEvent(Object source, Object data) {
		this.source = source;
		this.data = data;
	}

	public Object getSource() {
		return source;
	}

	public Object getData() {
		return data;
	}
}
