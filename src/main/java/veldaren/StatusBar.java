package veldaren;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The line at the bottom of a window that shows its state in a few words.
 */
public class StatusBar extends JPanel {

    private final Component owner;
    private final JLabel label = new JLabel();

    public StatusBar(Component owner, String text) {
        super(new BorderLayout());
        this.owner = owner;
        label.setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));
        add(label, BorderLayout.CENTER);
        updateText(text);
    }

    public Component getOwnerComponent() {
        return owner;
    }

    public void updateText(String text) {
        label.setText(text == null ? "" : text);
    }

    public String getText() {
        return label.getText();
    }
}
