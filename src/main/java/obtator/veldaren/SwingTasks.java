package obtator.veldaren;

/**
 * Gives the buttons of a prompt the same width before they are placed.
 */
public class SwingTasks {
    public static void run(ButtonList buttons) {
        int w = 0;
        for (int i = 0; i < buttons.size(); i++)
            w = Math.max(w, buttons.getButton(i).getPreferredSize().width);
        for (int i = 0; i < buttons.size(); i++) {
            java.awt.Dimension d = buttons.getButton(i).getPreferredSize();
            buttons.getButton(i).setPreferredSize(new java.awt.Dimension(w, d.height));
        }
    }
}
