package veldaren;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * A small info sign whose tooltip explains the field beside it.
 */
public class HelpTip {

    private HelpTip() {
    }

    public static JComponent create(String text) {
        JLabel label = new JLabel(UIManager.getIcon("OptionPane.informationIcon") != null ? "(?)" : "?");
        label.setToolTipText(text);
        return label;
    }
}
