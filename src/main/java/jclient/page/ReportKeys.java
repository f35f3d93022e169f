package jclient.page;

import jclient.ClientApplication;

public class ReportKeys {

	public static ReportKeys forLayout(ClientApplication p0) {
		return null;
	}

	public String get() {
		return null;
	}
}
