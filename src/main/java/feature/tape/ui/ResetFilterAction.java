/*
 * Action labeled from the given column tag; performing it makes the owning TapeActions run
 * invokeSelectFromChart.
 */
package feature.tape.ui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class ResetFilterAction extends BaseAction {
    final TapeActions owner;

    ResetFilterAction(TapeActions owner, ColumnTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        TapeActions.invokeSelectFromChart(owner);
    }

}
