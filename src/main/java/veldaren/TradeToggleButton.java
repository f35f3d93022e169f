package veldaren;

import java.awt.Color;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A toggle button of a trading ticket: dark while off, its side's colour while checked. A click
 * runs its action only; the action decides whether it is checked.
 */
public class TradeToggleButton extends JButton {

    private Color offColor = Color.DARK_GRAY;
    private Color onColor = Color.BLUE;
    private boolean checked;

    public TradeToggleButton(Action action) {
        super(action);
        setFocusPainted(false);
        setOpaque(true);
        setForeground(Color.WHITE);
        applyStyle();
    }

    /** Sets the look of the button; a subclass adds its client properties first. */
    protected void applyStyle() {
        setBackground(checked ? onColor : offColor);
    }

    /** The colours while off and while checked. */
    public void setColors(Color off, Color on) {
        offColor = off;
        onColor = on;
        applyStyle();
    }

    /** The text's alignment, a SwingConstants value. */
    public void setAlignment(int alignment) {
        setHorizontalAlignment(alignment);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        applyStyle();
    }

    /** The colour of the checked button. */
    public Color getCheckedColor() {
        return onColor;
    }
}
