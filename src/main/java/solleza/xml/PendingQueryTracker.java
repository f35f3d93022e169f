/*
 * Claims responses for up to a fixed number of queries, keeping each claimed query in a set until
 * its end-of-query response arrives.
 */
package solleza.xml;

import java.util.Set;

import jutils.HashedSet;

public class PendingQueryTracker {
	
    private int remaining;
    private final Set outstanding = new HashedSet();

	public PendingQueryTracker(int remaining) {
	    this.remaining = remaining;
	}

    /**
     * A new key uses one unit of budget, so with a budget of 1, keys A then B return true then
     * false.
     */
    public boolean track( Object queryKey, boolean eoq) {
        if (outstanding.contains(queryKey)) {
            if (eoq) {
                outstanding.remove(queryKey);
            }
            return true;
        }
        if (remaining > 0) {
            remaining--;
            if (!eoq) {
                outstanding.add(queryKey);
            }
            return true;
        }
        return false;
    }

    public boolean isIdle() {
        return remaining == 0 && outstanding.isEmpty();
    }
}
