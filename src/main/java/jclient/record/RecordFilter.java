package jclient.record;

import jclient.ErrorCodes;

public class RecordFilter {
	public boolean matches(ErrorCodes a0) {
		return false;
	}
}
