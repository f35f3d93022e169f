package jclient;

import jtable.row.SessionContext;

/**
 * A row of a portfolio table that the portfolio columns draw themselves; it knows the session
 * it shows values of.
 */
public class BaseRow extends OrderRow {

	private final SessionContext session;

	public BaseRow() {
		this(null);
	}

	public BaseRow(SessionContext session) {
		this.session = session;
	}

	/** The session the row was made for, else the client's current one. */
	public SessionContext getSession() {
		return session != null ? session : SessionContext.current();
	}
}
