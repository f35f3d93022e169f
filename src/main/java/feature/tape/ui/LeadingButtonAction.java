package feature.tape.ui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

/**
 * Moves the tape back to its newest ticks (time 0) and the row's field back to the tape's time.
 */
class LeadingButtonAction extends BaseAction {
    final TapeSizePanel panel;

    LeadingButtonAction(TapeSizePanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    public void perform(ActionEvent e) {
        panel.getNavigation().seekTo(0L);
        panel.resetState();
    }
}
