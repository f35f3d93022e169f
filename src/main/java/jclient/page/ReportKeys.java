package jclient.page;

import jclient.ClientApplication;

/** The name of the report item of the View menu, for the layout of the application. */
public class ReportKeys {

	private static final ReportKeys DEFAULT = new ReportKeys("report");

	private final String name;

	ReportKeys(String name) {
		this.name = name;
	}

	public static ReportKeys forLayout(ClientApplication p0) {
		return DEFAULT;
	}

	public String get() {
		return name;
	}
}
