/*
 * Action that runs onLayout on the owner's view; the event itself is ignored.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class LayoutAction extends BaseAction {

    final ClientProvider owner_;

    LayoutAction(ClientProvider owner, ColumnTag id_) {
        super(id_);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        ClientProvider.getView(owner_).onLayout();
    }
}
