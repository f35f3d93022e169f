/*
 * Button listener that runs the panel's selected action through ActionPanel.executeSelected, the
 * same call a qualifying double click makes.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StopListener implements ActionListener {
    final ActionPanel this$0;

    StopListener(final ActionPanel this$0) {
        super();
        this.this$0 = this$0;
    }

    public void actionPerformed(final ActionEvent e) {
        ActionPanel.executeSelected(this.this$0);
    }
}
