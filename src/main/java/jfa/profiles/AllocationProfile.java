package jfa.profiles;

import java.util.ArrayList;
import java.util.List;

/**
 * A named allocation profile: the allocation lines and the profile type (3 allocates by shares).
 */
public class AllocationProfile {

	public static final int TYPE_SHARES = 3;

	private final String name;
	private final List allocations;
	private final int type;

	public AllocationProfile(String name, List allocations, int type) {
		this.name = name;
		this.allocations = allocations == null ? new ArrayList() : allocations;
		this.type = type;
	}

	public AllocationProfile(String name, Allocation allocation, int type) {
		this(name, new ArrayList(), type);
		this.allocations.add(allocation);
	}

	public String getName() {
		return name;
	}

	public List getAllocations() {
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

	public String toString() {
		return name;
	}
}
