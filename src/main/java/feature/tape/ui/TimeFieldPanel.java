package feature.tape.ui;

import java.awt.Insets;

import javax.swing.JPanel;

/**
 * The bordered box of the time field and its button, inset by the field's right gap.
 */
class TimeFieldPanel extends JPanel {
    final DateTimeField owner;

    TimeFieldPanel(DateTimeField owner) {
        this.owner = owner;
    }

    @Override
    public Insets getInsets() {
        Insets insets = super.getInsets();
        return new Insets(insets.top, insets.left, insets.bottom, insets.right + DateTimeField.rightGapOf(owner));
    }
}
