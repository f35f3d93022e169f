package jclient;

import java.util.ArrayList;
import java.util.List;

import talrenex.OrderRow;

/** The program's trades, row by row as the trades window holds them. */
public class OrderBook {
	public Orders getOrders() {
		List orders = new ArrayList();
		for (OrderRow row : ClientApplication.getInstance().getTrades().getGroupRows())
			for (int i = 0; i < row.getChildren().size(); i++)
				orders.add(row.getChildren().orderAt(i));
		return new Orders(orders);
	}

	/** An order of the book that is still working can trade. */
	public boolean canTrade(Object a0) {
		if (!(a0 instanceof talrenex.Order) || !((talrenex.Order) a0).isLive())
			return false;
		for (Object o : getOrders())
			if (o == a0)
				return true;
		return false;
	}
}
