/*
 * ResultListener tied to one panel, view and filter. Each batch of records is wrapped in a
 * ReportPanelRefresher and queued with SwingUtilities.invokeLater, so the panel changes on the
 * event thread whatever thread delivers the results.
 */
package feature.rss.research;

import java.util.Collection;

import javax.swing.SwingUtilities;

/**
 * Passes incoming results to the Swing event thread.
 */
class ResearchResultsHandler implements ResultListener {
    final ReportView view;
    final ResearchReportFilter filter;
    final ResearchReportPanel panel;

    ResearchResultsHandler(ResearchReportPanel panel, ReportView view, ResearchReportFilter filter) {
        this.panel = panel;
        this.view = view;
        this.filter = filter;
    }

    public void onResults(Collection records) {
        SwingUtilities.invokeLater(new ReportPanelRefresher(this, records));
    }
}
