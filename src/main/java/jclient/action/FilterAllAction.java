/*
 * Action that switches the owner's view between showing all entries and not, chosen by the event's
 * action command.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class FilterAllAction extends BaseAction {

    final ClientProvider owner_;

    FilterAllAction(ClientProvider owner, ColumnTag id_) {
        super(id_);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        // Only the exact command "ALL" turns show-all on; a null event, a null command or any
        // other text turns it off.
        if (e != null && e.getActionCommand() != null) {
            ClientProvider.getView(owner_).setShowAll("ALL".equals(e.getActionCommand()));
        } else
            ClientProvider.getView(owner_).setShowAll(false);
    }
}
