package trader.rebalance.menu;

import java.util.Comparator;
import java.util.List;

/**
 * Orders items as a list holds them; items not in the list come after, in no set order among
 * themselves.
 */
public class ListOrderComparator implements Comparator {
	private final List order;

	public ListOrderComparator(List order) {
		this.order = order;
	}

	@Override
	public int compare(Object a, Object b) {
		int ia = order.indexOf(a);
		int ib = order.indexOf(b);
		if (ia < 0)
			ia = Integer.MAX_VALUE;
		if (ib < 0)
			ib = Integer.MAX_VALUE;
		return ia < ib ? -1 : ia > ib ? 1 : 0;
	}
}
