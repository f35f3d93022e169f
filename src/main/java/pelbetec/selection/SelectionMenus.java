package pelbetec.selection;

import jclient.OrderRow;
import trader.action.ContextAction;

public class SelectionMenus {

	/** Adds the action to the menu's actions, in the order given. */
	public static void addAction(SelectionMenu p0, ContextAction p1) {
		p0.add(p1);
	}

	/** The items the menu acts on: the source's selection, else the row's contract and order. */
	public static SelectionItem[] getItems(OrderRow p0, SelectionSource p1) {
		Selection selection = p1 == null ? null : p1.getSelection();
		if (selection != null && selection.getItems().length > 0) {
			return selection.getItems();
		}
		if (p0 == null) {
			return new SelectionItem[0];
		}
		return new SelectionItem[] { new SelectionItem(p0.getContract(), p0.getOrder(), p1) };
	}
}
