/*
 * Hotkey action that, when fired, goes from the owning ActionPanel's context through view, frame
 * and controller, then calls perform on that controller.
 */
package trader.rebalance.portfolio;

import java.awt.event.ActionEvent;

class ActionButtonListener extends HotkeyCategory {
    final ActionPanel owner;

    ActionButtonListener(ActionPanel actionpanel, String s) {
        super(s);
        owner = actionpanel;
    }

    @Override
    public void onAction(ActionEvent actionevent) {
        ActionPanel.getContext(owner).getView().getFrame().getController().perform();
    }
}
