package feature.blotter;

import jclient.OrderCreator;
import pelbetec.selection.QuantitySpecification;

public class BlotterOrderHelper {
	/** The blotter's new order takes the size of the creator's quantity specification. */
	public static <R> R prepare(OrderCreator creator, Object windowGroup) {
		QuantitySpecification spec = creator.getQuantitySpec();
		if (spec != null) {
			creator.setQuantity(spec.getQuantity());
		}
		return (R) creator;
	}
}
