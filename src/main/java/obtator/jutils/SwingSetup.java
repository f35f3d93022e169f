package obtator.jutils;

import javax.swing.UIManager;

public class SwingSetup {

    /** Lets option panes take focus on their input field. */
    public static void init() {
        UIManager.put("OptionPane.okButtonMnemonic", "0");
    }
}
