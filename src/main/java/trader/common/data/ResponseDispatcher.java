package trader.common.data;

import jclient.Session;

/** Hands the server's answers on, with the session they came on. */
public class ResponseDispatcher {
	private final Session session;

	public ResponseDispatcher() {
		this(null);
	}

	public ResponseDispatcher(Session session) {
		this.session = session;
	}

	@SuppressWarnings("unchecked")
	public static <R> R sessionOf(ResponseDispatcher a0) {
		return (R) a0.session;
	}
}
