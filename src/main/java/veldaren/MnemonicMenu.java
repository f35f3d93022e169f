package veldaren;

import java.awt.Component;
import java.awt.Container;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JMenu;

/**
 * Menu that gives its items distinct mnemonics, taken from the first free letter of each label.
 */
public class MnemonicMenu extends JMenu {

    public MnemonicMenu() {
    }

    public MnemonicMenu(String text) {
        super(text);
    }

    public void refreshMnemonics() {
        clearMnemonics(getPopupMenu());
        assignMnemonics(getPopupMenu());
    }

    public static void assignMnemonics(Container container) {
        Set<Character> used = new HashSet<Character>();
        for (Component c : container.getComponents()) {
            if (!(c instanceof AbstractButton)) {
                continue;
            }
            AbstractButton button = (AbstractButton) c;
            String text = button.getText();
            if (text == null) {
                continue;
            }
            for (int i = 0; i < text.length(); i++) {
                char ch = Character.toUpperCase(text.charAt(i));
                if (Character.isLetterOrDigit(ch) && used.add(ch)) {
                    button.setMnemonic(ch);
                    button.setDisplayedMnemonicIndex(i);
                    break;
                }
            }
        }
    }

    public static void clearMnemonics(Container container) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton) {
                ((AbstractButton) c).setMnemonic(0);
            }
        }
    }
}
