package jclient.prodchooser;

import jsecdef.SecurityDefinition;

/**
 * A read-only product of the chooser tree: always counted as selected.
 */
public class ContractReport extends Report {
	public ContractReport(SecurityDefinition contract) {
		super(contract);
		setSelected(true);
	}
}
