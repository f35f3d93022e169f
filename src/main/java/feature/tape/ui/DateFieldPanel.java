package feature.tape.ui;

import java.awt.Insets;

import javax.swing.JPanel;

/**
 * The bordered box of the date field and its button, inset by the field's left gap.
 */
class DateFieldPanel extends JPanel {
    final DateTimeField owner;

    DateFieldPanel(DateTimeField owner) {
        this.owner = owner;
    }

    @Override
    public Insets getInsets() {
        Insets insets = super.getInsets();
        return new Insets(insets.top, insets.left + DateTimeField.leftGapOf(owner), insets.bottom, insets.right);
    }
}
