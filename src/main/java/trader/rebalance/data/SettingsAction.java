/*
 * Action bound to a column tag and context; performing it only logs the message "Settings" through
 * its owning RebalanceActions.
 */
package trader.rebalance.data;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.ActionContext;
import trader.common.tag.ColumnTag;

class SettingsAction extends BaseAction {
	final RebalanceActions owner;

	SettingsAction(RebalanceActions owner, ColumnTag column, ActionContext context) {
		super(column, context);
		this.owner = owner;
	}

	@Override
	public void performAction(ActionEvent e) {
		owner.logMessage("Settings");
	}

}
