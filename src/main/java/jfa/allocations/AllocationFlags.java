package jfa.allocations;

import jfa.FAController;

/**
 * Whether the advisor's allocation tools apply: the session manages more than one account.
 */
public class AllocationFlags {

	public static boolean isEnabled() {
		return FAController.isActive();
	}
}
