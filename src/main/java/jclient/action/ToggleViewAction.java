/*
 * Action that flips the view-toggled state: it reads the current flag from the owning app's view
 * config and passes the opposite to setViewToggled, so true becomes false.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class ToggleViewAction extends BaseAction {

    final ClientProvider owner_;

    ToggleViewAction(ClientProvider owner, ColumnTag id_) {
        super(id_);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        ClientProvider.getView(owner_).setViewToggled(
                !ClientProvider.getView(owner_).getOwnerApp().getConfig().getViewConfig().isViewToggled());
    }
}
