package veldaren;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel drawn in one of the look's themes.
 */
public class ThemedPanel extends JPanel {
    private String theme;

    public ThemedPanel(LayoutManager layout) {
        super(layout);
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
        repaint();
    }
}
