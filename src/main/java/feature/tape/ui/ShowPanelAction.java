/*
 * Action that makes sure the panel-visible flag of the context's selector model is set, then hands
 * the event on to the tape's own show-panel action.
 */
package feature.tape.ui;

import java.awt.event.ActionEvent;

import feature.selector.SelectorConstants;
import feature.selector.SelectorModel;

import trader.action.ActionCallback;
import trader.action.BaseAction;
import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

class ShowPanelAction extends BaseAction {
    private final ActionCallback delegate;
    final TapeActions owner;

    ShowPanelAction(TapeActions owner, ColumnTag tag) {
        super(tag);
        this.owner = owner;
        // The delegate is looked up once, by the SHOW_PANEL key, when this action is built, and is
        // reused for every event.
        delegate = TapeActions.getTape(owner).getRecordListener()
                .getAction(DateTimeTags.SHOW_PANEL.getKey());
    }

    @Override
    public void perform(ActionEvent event) {
        SelectorModel selectorModel = getContext()
                .getSelectorModel();
        if (!selectorModel.isSet(SelectorConstants.PANEL_VISIBLE)) {
            selectorModel.set(SelectorConstants.PANEL_VISIBLE, true);
        }

        delegate.actionPerformed(event);
    }

}
