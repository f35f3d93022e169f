package pelbetec.selection;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import trader.action.ContextAction;

/**
 * The actions offered on selected items: the items, their context, the component they were
 * selected in, the menu context and the actions added.
 */
public class SelectionMenu {
	private final SelectionItem[] items;
	private final Context context;
	private final Component target;
	private final List<ContextAction> actions = new ArrayList<ContextAction>();
	private MenuContext menuContext = MenuContext.UNKNOWN;

	public SelectionMenu() {
		this(new SelectionItem[0], null, null);
	}

	public SelectionMenu(SelectionItem[] p0, Context p1, Component p2) {
		items = p0;
		context = p1;
		target = p2;
	}

	public void setMenuContext(MenuContext p0) {
		menuContext = p0;
	}

	void add(ContextAction action) {
		actions.add(action);
	}
}
