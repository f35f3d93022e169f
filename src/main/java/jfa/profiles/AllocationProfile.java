package jfa.profiles;

import java.util.ArrayList;
import java.util.List;

/**
 * A named allocation profile: the allocation lines and the profile type (3 allocates by shares).
 */
public class AllocationProfile implements jfa.Name, jfa.FAUtils$IAccountsList, trader.cm.ProfileRecord {

	public static final int TYPE_SHARES = 3;

	/** The allocation lines, read back from XML as Allocation entries. */
	public static class Allocations extends ListOfAllocations implements jxmlable.ListOfXmlables {
		public Class getElementClass() {
			return Allocation.class;
		}

		public String getElementName() {
			return "Allocation";
		}

		public void addAllocation(Allocation allocation) {
			add(allocation);
		}
	}

	private String name;
	private final Allocations allocations;
	private final int type;

	public AllocationProfile() {
		this(null, new Allocations(), 0);
	}

	public AllocationProfile(String name, List allocations, int type) {
		this.name = name;
		if (allocations instanceof Allocations) {
			this.allocations = (Allocations) allocations;
		} else {
			this.allocations = new Allocations();
			if (allocations != null)
				this.allocations.addAll(allocations);
		}
		this.type = type;
	}

	public AllocationProfile(String name, Allocation allocation, int type) {
		this(name, new Allocations(), type);
		this.allocations.add(allocation);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The accounts of the allocation lines. */
	public jfa.groups.ListOfAccts getAccounts() {
		jfa.groups.ListOfAccts accounts = new jfa.groups.ListOfAccts();
		for (Object a : allocations) {
			accounts.add(((Allocation) a).getAccount());
		}
		return accounts;
	}

	public Allocations getAllocations() {
		return allocations;
	}

	public int getCount() {
		return allocations == null ? 0 : allocations.size();
	}

	/** The kind of profile: its type (TYPE_SHARES and so on). */
	public int getKind() {
		return getType();
	}

	public int getType() {
		return type;
	}

	/** A manual allocation gives each account its shares. */
	public boolean isManual() {
		return type == TYPE_SHARES;
	}

	public String toString() {
		return name;
	}
}
