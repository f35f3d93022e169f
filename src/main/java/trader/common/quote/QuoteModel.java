package trader.common.quote;

import jclient.OrderRow;

public class QuoteModel {
	public OrderRow rowAt(int a0) {
		return null;
	}
}
