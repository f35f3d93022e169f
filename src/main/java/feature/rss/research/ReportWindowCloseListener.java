/*
 * When the controller's report window closes, removes the controller's window listener from that
 * window and sets the controller's window reference to null, so the controller no longer holds the
 * closed window.
 */
package feature.rss.research;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import trader.tab.TabWindow;

/**
 * ReportWindowCloseListener clears the controller's window reference when the report window is closed.
 */
class ReportWindowCloseListener extends WindowAdapter {
    final ReportWindowController controller;

    ReportWindowCloseListener(ReportWindowController controller) {
        this.controller = controller;
    }

    @Override
    public void windowClosed(WindowEvent event) {
        TabWindow windowRef = ReportWindowController.accessWindow(controller);

        if (ResearchMode.state == 0) {
            // The null check covers a close event that arrives after the reference has already
            // been cleared.
            if (windowRef != null) {
                ReportWindowController.accessWindow(controller).removeWindowListener(ReportWindowController.accessWindowListener(controller));
            }

            ReportWindowController.accessSetWindow(controller, null);
        }
    }
}
