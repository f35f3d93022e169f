package trader.order.entry;

import jfix.SecurityType;
import trader.common.quote.TypeSelectListener;

public class OrderTypeSelector {
	public <R> R setDefaultType(SecurityType a0) {
		return null;
	}

	public <R> R getSelectedType() {
		return null;
	}

	public <R> R addActionListener(TypeSelectListener a0) {
		return null;
	}
}
