package veldaren;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * A small information icon whose tooltip is the help text.
 */
public class HelpIcon extends JLabel {

    private HelpIcon(String text) {
        super(UIManager.getIcon("OptionPane.informationIcon"));
        setToolTipText(text);
    }

    public static HelpIcon create(String text) {
        return new HelpIcon(text);
    }
}
