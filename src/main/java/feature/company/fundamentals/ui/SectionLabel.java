package feature.company.fundamentals.ui;

import javax.swing.JLabel;

/**
 * The title of a section of the fundamentals grid.
 */
class SectionLabel extends JLabel {
    SectionLabel(String title) {
        super(title);
    }
}
