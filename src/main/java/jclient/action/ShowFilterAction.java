/*
 * Action that makes the owner's filters visible; HideFilterAction sets the same flag back to
 * false.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class ShowFilterAction extends BaseAction {

    final ClientProvider owner_;

    ShowFilterAction(ClientProvider owner, ColumnTag id_) {
        super(id_);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        ClientProvider.getFilters(owner_).setFilterVisible(true);
    }
}
