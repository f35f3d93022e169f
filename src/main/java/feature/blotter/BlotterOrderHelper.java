package feature.blotter;

import jclient.OrderCreator;
import pelbetec.selection.QuantitySpecification;

public class BlotterOrderHelper {
	/** The blotter's new order takes the size of the creator's quantity specification. */
	public static <R> R prepare(OrderCreator a0, Object a1) {
		QuantitySpecification spec = a0.getQuantitySpec();
		if (spec != null) {
			a0.setQuantity(spec.getQuantity());
		}
		return (R) a0;
	}
}
