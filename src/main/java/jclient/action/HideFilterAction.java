/*
 * Action that hides the owner's filters by setting their visibility to false; ShowFilterAction
 * sets it back to true.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class HideFilterAction extends BaseAction {

    final ClientProvider owner_;

    HideFilterAction(ClientProvider owner, ColumnTag id_) {
        super(id_);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        ClientProvider.getFilters(owner_).setFilterVisible(false);
    }
}
