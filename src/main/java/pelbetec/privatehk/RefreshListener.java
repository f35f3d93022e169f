/*
 * Button listener that calls ActionPanel.refresh on its panel for every action event it receives.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {
    final ActionPanel this$0;

    RefreshListener(final ActionPanel this$0) {
        super();
        this.this$0 = this$0;
    }

    public void actionPerformed(final ActionEvent e) {
        ActionPanel.refresh(this.this$0);
    }
}
