package feature.tape.ui;

import java.awt.event.ActionEvent;

import jhmds.settings.TapeColumnMode;

import trader.action.BaseAction;

/**
 * Gives the tape's columns its column mode.
 */
class ColumnModeAction extends BaseAction {
    final TapeColumnMode mode;
    final TapeActions owner;

    ColumnModeAction(TapeActions owner, String name, TapeColumnMode mode) {
        super(name);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void perform(ActionEvent e) {
        TapeActions.getTape(owner).getColumnSettings().setMode(mode);
    }
}
