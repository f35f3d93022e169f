package jclient;

import java.util.Collection;
import java.util.Iterator;

/**
 * Questions about the contents of an order cart.
 */
public class CartQuery {

	private CartQuery() {
	}

	public static boolean contains(Collection contents, ContractMatcher matcher) {
		for (Iterator it = contents.iterator(); it.hasNext();) {
			if (matcher.matches(it.next())) {
				return true;
			}
		}
		return false;
	}
}
