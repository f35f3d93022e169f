package jutils;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JTextField;

/**
 * A text field that shows a grey hint while it is empty.
 */
public class HintTextField extends JTextField {

    private String hint;

    public HintTextField(int columns) {
        super(columns);
    }

    public void setHint(String hint) {
        this.hint = hint;
        setToolTipText(hint);
        repaint();
    }

    public String getHint() {
        return hint;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (hint != null && getText().length() == 0 && !hasFocus()) {
            g.setColor(Color.GRAY);
            g.drawString(hint, getInsets().left + 2, getHeight() / 2 + g.getFontMetrics().getAscent() / 2 - 2);
        }
    }
}
