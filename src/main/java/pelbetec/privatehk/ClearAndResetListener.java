/*
 * Button listener that empties the action panel's filter field and then refreshes the panel.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearAndResetListener implements ActionListener {
    final ActionPanel this$0;
    final SimulationMgr val$this$0$2;

    ClearAndResetListener(final ActionPanel this$0, final SimulationMgr val$this$0$2) {
        super();
        this.this$0 = this$0;
        this.val$this$0$2 = val$this$0$2;
    }

    public void actionPerformed(final ActionEvent e) {
        // Clearing first means the refresh below runs with an empty filter field.
        ActionPanel.getFilterField(this.this$0).setText("");
        ActionPanel.refresh(this.this$0);
    }
}
