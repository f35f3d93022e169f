/*
 * When performed, this action asks the rebalance profile behind its RebalanceActions owner to
 * cancel; the action event is not read.
 */
package trader.rebalance.data;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.ActionContext;
import trader.common.tag.ColumnTag;

class CancelAction extends BaseAction {
	final RebalanceActions owner;

	CancelAction(RebalanceActions owner, ColumnTag colTag, ActionContext ctx) {
		super(colTag, ctx);
		this.owner = owner;
	}

	@Override
	public void perform(ActionEvent e) {
		RebalanceActions.getContext(owner).cancel();
	}
}
