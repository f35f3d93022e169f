package veldaren;

import java.awt.Container;

import javax.swing.JPanel;

/**
 * A panel holding an inner container for its content, laid out by the panel's user.
 */
public class ContentPanel extends JPanel {
    private final JPanel content = new JPanel();

    public ContentPanel() {
        add(content);
    }

    public Container getContentContainer() {
        return content;
    }
}
