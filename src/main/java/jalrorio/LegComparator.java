package jalrorio;

import java.util.Comparator;

/**
 * Order of a combo's legs: a SMART routed combo sorts its legs by contract id, a directed one
 * keeps them as they were given.
 */
public class LegComparator implements Comparator<ContractRecord> {
	public static final LegComparator SMART = new LegComparator(true);
	public static final LegComparator DIRECTED = new LegComparator(false);

	private final boolean byConid;

	private LegComparator(boolean byConid) {
		this.byConid = byConid;
	}

	public int compare(ContractRecord a, ContractRecord b) {
		return byConid ? Integer.compare(a.getConid(), b.getConid()) : 0;
	}
}
