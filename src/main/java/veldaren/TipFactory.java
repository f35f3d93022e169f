package veldaren;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Small hint texts shown beside an input.
 */
public class TipFactory {
    private TipFactory() {
    }

    public static JComponent createTip(String text) {
        JLabel tip = new JLabel(text);
        tip.setFont(tip.getFont().deriveFont(Font.ITALIC));
        tip.setEnabled(false);
        return tip;
    }
}
