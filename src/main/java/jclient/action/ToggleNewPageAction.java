/*
 * Action that only switches new-page mode off through NewPageMode.setActive(false), so repeated
 * calls leave it off.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import veldaren.newpage.NewPageMode;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class ToggleNewPageAction extends BaseAction {

    final ClientProvider owner_;

    ToggleNewPageAction(ClientProvider owner, ColumnTag id_) {
        super(id_);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        NewPageMode.setActive(false);
    }
}
