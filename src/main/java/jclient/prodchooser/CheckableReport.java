package jclient.prodchooser;

import jsecdef.SecurityDefinition;

public class CheckableReport {
	public CheckableReport() {
	}

	public CheckableReport(SecurityDefinition a0) {
	}
}
