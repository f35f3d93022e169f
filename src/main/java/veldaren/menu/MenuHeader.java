package veldaren.menu;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A title line inside a menu, above the items it heads.
 */
@SuppressWarnings("serial")
public class MenuHeader extends JLabel {

    public MenuHeader(String text) {
        super(text);
        setFont(getFont().deriveFont(Font.BOLD));
        setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
    }

    public static MenuHeader create(String text) {
        return new MenuHeader(text);
    }
}
