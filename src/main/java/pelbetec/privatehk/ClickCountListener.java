/*
 * Mouse listener on the action panel that runs the panel's selected action on qualifying clicks.
 */
package pelbetec.privatehk;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickCountListener extends MouseAdapter {
    final ActionPanel this$0;
    final SimulationMgr val$this$0$2;

    ClickCountListener(final ActionPanel this$0, final SimulationMgr val$this$0$2) {
        super();
        this.this$0 = this$0;
        this.val$this$0$2 = val$this$0$2;
    }

    @Override
    public void mouseClicked(final MouseEvent e) {
        int clickCount = e.getClickCount();
        // With guard 0, only a double click that is not a popup trigger reaches executeSelected: a
        // click count of 2 becomes 0 and runs the action, while a popup trigger becomes 1 and is
        // ignored.
        if (PrivateHotkeyAction.guard == 0) {
            if (clickCount != 2) {
                return;
            }
            clickCount = e.isPopupTrigger() ? 1 : 0;
        }
        if (clickCount == 0) {
            ActionPanel.executeSelected(this.this$0);
        }
    }
}
