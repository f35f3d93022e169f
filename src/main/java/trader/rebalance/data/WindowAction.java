package trader.rebalance.data;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;
import trader.rebalance.RebalanceProfile;

/**
 * An action of the rebalance window's menu: import or export the targets, clear or save them,
 * create the orders, or close the window.
 */
class WindowAction extends BaseAction {

	static final int IMPORT = 0;
	static final int EXPORT = 1;
	static final int CLEAR_TARGETS = 2;
	static final int SAVE_TARGETS = 3;
	static final int CREATE_ORDERS = 4;
	static final int CLOSE = 5;

	private final RebalanceActions owner;
	private final int kind;

	WindowAction(RebalanceActions owner, ColumnTag tag, int kind) {
		super(tag);
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public void perform(ActionEvent e) {
		RebalanceProfile context = RebalanceActions.getContext(owner);
		switch (kind) {
		case IMPORT:
			context.reloadData();
			break;
		case EXPORT:
			context.applyTargets();
			break;
		case CLEAR_TARGETS:
			context.clearCache();
			break;
		case SAVE_TARGETS:
			context.saveTargets();
			break;
		case CREATE_ORDERS:
			context.createOrders();
			break;
		default:
			context.getWindow().closeWindow(true);
		}
	}
}
