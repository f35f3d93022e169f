/*
 * Action that shows the details of the owner's chart panel, reached through
 * getChartPanel().getDetails().
 */
package jclient.action;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class ShowDetailsAction extends BaseAction {

    final ChartHost owner_;

    ShowDetailsAction(ChartHost owner, ColumnTag id_) {
        super(id_);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        owner_.getChartPanel().getDetails().show();
    }
}
