package feature.company.fundamentals.ui;

import javax.swing.JLabel;

/**
 * A styled label component for the Fundamentals panel.
 */
class StyledLabel extends JLabel {
    final FundamentalsPanel owner;

    /**
     * Instantiates a new styled label.
     *
     * @param owner the owning fundamentals panel
     * @param title the label text
     */
    public StyledLabel(FundamentalsPanel owner, String title) {
        super(title);
        this.owner=owner;
        // The UI delegate is built with the owning panel, so how this label paints depends on that
        // panel.
        setUI(new StyledLabelUI(owner));
    }
}
