/*
 * Action built from a column tag and an action context; when performed, it asks the owning table
 * window's layout handler to run its layout step.
 */
package jclient;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.ActionContext;
import trader.common.tag.ColumnTag;

class LayoutAction extends BaseAction {

    final TableWindow owner;

    LayoutAction(TableWindow owner, ColumnTag ct, ActionContext ac) {
        super(ct, ac);
        this.owner = owner;
    }

    @Override
    public void performAction(ActionEvent ae) {
        TableWindow.getLayoutHandler(owner).onLayout();
    }

}
