package jclient.prodchooser;

import jsecdef.SecurityDefinition;

public class CheckableReport extends Report {
	public CheckableReport() {
	}

	public CheckableReport(SecurityDefinition a0) {
	}
}
