package jclient.record;

import jclient.ErrorCodes;

public class RecordFilter {
	public <R> R matches(ErrorCodes a0) {
		return null;
	}
}
