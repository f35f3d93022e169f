package jfa.profiles;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The allocation lines of a profile: one Allocation an account.
 */
public class ListOfAllocations extends ArrayList {

	public ListOfAllocations() {
	}

	public ListOfAllocations(Collection allocations) {
		super(allocations);
	}
}
