/*
 * Action that asks the client's component manager to refresh, whatever the event.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class RefreshTickersAction extends BaseAction {

    final ClientProvider owner_;

    RefreshTickersAction(ClientProvider owner, ColumnTag id_) {
        super(id_);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        getClient().getComponentManager().refresh();
    }
}
