package pelbetec.selection;

import jclient.OrderRow;
import trader.action.ContextAction;

public class SelectionMenus {

	public static void addAction(SelectionMenu p0, ContextAction p1) {
	}

	public static SelectionItem[] getItems(OrderRow p0, SelectionSource p1) {
		return null;
	}
}
