package jcolumn;

import torlerel.TickTag;

/**
 * The generic ticks the scanner pages of a layout ask for; the customer monitor's by default none.
 */
public class ScannerTickSettings {
	private volatile TickTag[] customerMonitorTickTags = new TickTag[0];

	public TickTag[] customerMonitorTickTags() {
		return customerMonitorTickTags.clone();
	}

	public void setCustomerMonitorTickTags(TickTag[] tags) {
		customerMonitorTickTags = tags != null ? tags.clone() : new TickTag[0];
	}
}
