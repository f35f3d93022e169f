package obtator.jutils;

import javax.swing.UIManager;

public class SwingSetup {

    /** Lets option panes take focus on their input field. */
    public static void init() {
        UIManager.put("OptionPane.okButtonMnemonic", "0");
        // the colours of the program's HTML text panes
        if (UIManager.getColor("NewsHTMLContentPanel.foreground") == null) {
            UIManager.put("NewsHTMLContentPanel.foreground", UIManager.getColor("Label.foreground"));
            UIManager.put("NewsHTMLContentPanelHtmlLink.foreground", new java.awt.Color(0x1a, 0x5f, 0xb4));
        }
    }
}
