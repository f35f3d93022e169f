/*
 * Posted to the Swing thread by ResearchResultsHandler.onResults, it hands the records, with the
 * handler's view and filter, to the report panel for display. It then refreshes colours and layout
 * on the panel and its inner results panel.
 */
package feature.rss.research;

import java.util.Collection;

import trader.common.Colors;

/**
 * Shows the received records in the report panel; runs on the Swing thread.
 */
class ReportPanelRefresher implements Runnable {
    final Collection items;
    final ResearchResultsHandler handler;

    ReportPanelRefresher(ResearchResultsHandler handler, Collection records) {
        this.handler = handler;
        this.items = records;
    }

    public void run() {
        ResearchReportPanel.accessShowReports(handler.panel, handler.view, handler.filter, items);

        // Colours are reapplied after the reports are placed, so the newly added components get
        // them too.
        Colors.update(handler.panel);
        handler.panel.repaint();
        handler.panel.revalidate();

        ResearchReportPanel.accessResultsPanel(handler.panel).repaint();
        ResearchReportPanel.accessResultsPanel(handler.panel).revalidate();
    }
}
