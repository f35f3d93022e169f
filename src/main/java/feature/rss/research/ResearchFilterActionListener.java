package feature.rss.research;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the research reports of the panel with the currently selected filter.
 */
class ResearchFilterActionListener implements ActionListener {
    final ResearchReportPanel panel;

    ResearchFilterActionListener(ResearchReportPanel panel) {
        this.panel = panel;
    }

    /**
     * The view and the filter are read from the panel when the event fires, so the reload uses
     * whatever is selected at that moment.
     */
    public void actionPerformed(ActionEvent e) {
        panel.loadReports(ResearchReportPanel.accessView(panel), (ResearchReportFilter)ResearchReportPanel.accessFilterChooser(panel).getSelectedValue());
    }
}
