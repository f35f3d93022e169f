package jclient;

/**
 * The server message a reply came with: the request it answers.
 */
public class ClientMessage {
	private final RequestContext context;

	public ClientMessage(RequestContext context) {
		this.context = context;
	}

	public RequestContext getContext() {
		return context;
	}

	public String toString() {
		return String.valueOf(context);
	}
}
