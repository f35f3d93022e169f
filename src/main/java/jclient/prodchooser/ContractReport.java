package jclient.prodchooser;

import jsecdef.SecurityDefinition;

public class ContractReport extends Report {
	public ContractReport() {
	}

	public ContractReport(SecurityDefinition a0) {
	}
}
