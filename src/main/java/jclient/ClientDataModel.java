package jclient;

import java.util.ArrayList;
import java.util.List;

public class ClientDataModel {
	private final List rows = new ArrayList();

	/** Adds the rows after those the model has. */
	public synchronized <R> R addAll(List a0) {
		rows.addAll(a0);
		return null;
	}

	public synchronized List getRows() {
		return new ArrayList(rows);
	}
}
