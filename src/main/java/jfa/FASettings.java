package jfa;

import belvalio.Settings;

import jfa.allocations.AllocationSettings;

/**
 * The advisor's part of the user's settings.
 */
public class FASettings {

	private final AllocationSettings allocationSettings;

	public FASettings(Settings settings) {
		allocationSettings = new AllocationSettings(settings);
	}

	public AllocationSettings getAllocationSettings() {
		return allocationSettings;
	}
}
