/*
 * Action bound to a column tag and context; performing it asks the context that
 * RebalanceActions.getContext returns for the owner to execute.
 */
package trader.rebalance.data;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.ActionContext;
import trader.common.tag.ColumnTag;

class ExecuteAction extends BaseAction {
	final RebalanceActions owner;

	ExecuteAction(RebalanceActions owner, ColumnTag column, ActionContext context) {
		super(column, context);
		this.owner = owner;
	}

	@Override
	public void performAction(ActionEvent e) {
		RebalanceActions.getContext(owner).execute();
	}

}
