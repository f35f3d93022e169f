package veldaren;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * A small information icon whose tooltip explains the value beside it.
 */
public class InfoIcon extends JLabel {

    private InfoIcon(String text) {
        super(UIManager.getIcon("OptionPane.informationIcon"));
        setToolTipText(text);
    }

    public static InfoIcon create(String text) {
        return new InfoIcon(text);
    }
}
