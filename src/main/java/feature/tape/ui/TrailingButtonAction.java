package feature.tape.ui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;

/**
 * Takes the time typed in the row's field and moves the tape there.
 */
class TrailingButtonAction extends BaseAction {
    final TapeSizePanel panel;

    TrailingButtonAction(TapeSizePanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    public void perform(ActionEvent e) {
        if (!(panel.getCenterComponent() instanceof DateTimeField))
            return;
        DateTimeField field = (DateTimeField) panel.getCenterComponent();
        field.commitText();
        long time = field.getSelectedMillis();
        if (time > 0L) {
            field.saveText();
            panel.getNavigation().seekTo(time);
        }
    }
}
