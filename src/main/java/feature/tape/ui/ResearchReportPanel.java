package feature.tape.ui;

/**
 * A list of times to pick from, a given number of rows high.
 */
abstract class ResearchReportPanel extends TimeSelectionPanel {
    ResearchReportPanel(int rows) {
        super(rows);
    }
}
