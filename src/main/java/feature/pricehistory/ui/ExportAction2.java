/*
 * Opens a new export dialog for the price history each time the action runs; nothing is kept
 * between runs.
 */
package feature.pricehistory.ui;

import trader.action.BaseAction;
import trader.common.ActionContext;
import trader.common.tag.ColumnTag;

class ExportAction2 extends BaseAction {
    final PriceHistoryActions actions;
    ExportAction2(PriceHistoryActions actions, ColumnTag tag, boolean small, ActionContext actionContext) {
        super(tag, small, actionContext);
        this.actions = actions;
    }
    @Override
    public void doAction(java.awt.event.ActionEvent event) {
        new ExportDialog(actions.pricehistory).setVisible(true);
    }
}
