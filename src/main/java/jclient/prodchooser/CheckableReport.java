package jclient.prodchooser;

import jsecdef.SecurityDefinition;

/**
 * A product the user ticks on or off in the chooser tree; starts unticked.
 */
public class CheckableReport extends Report {
	public CheckableReport(SecurityDefinition contract) {
		super(contract);
	}
}
