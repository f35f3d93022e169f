package jclient;

import talrenex.Rows;

public class Model {
	public Rows getRows() {
		return null;
	}
}
