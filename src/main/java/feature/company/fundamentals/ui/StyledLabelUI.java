package feature.company.fundamentals.ui;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Draws a label in the label style of its fundamentals panel.
 */
class StyledLabelUI extends BasicLabelUI {
    private final FundamentalsPanel owner;

    StyledLabelUI(FundamentalsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        c.setFont(owner.getLabelFont());
        c.setForeground(owner.getLabelColor());
    }
}
