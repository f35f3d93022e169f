package jclient.prodchooser;

import jsecdef.SecurityDefinition;

public class ContractReport {
	public ContractReport() {
	}

	public ContractReport(SecurityDefinition a0) {
	}
}
