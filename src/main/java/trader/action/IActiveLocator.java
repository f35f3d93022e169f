package trader.action;

import java.awt.Component;

public class IActiveLocator extends Component {
	public OrderList getOrderList() {
		return null;
	}
}
