package jclient;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A line telling the user why a window shows no data; hidden while there is nothing to tell.
 */
public class InfoPanel extends JPanel {
    private final JLabel text = new JLabel("", SwingConstants.LEFT);

    public InfoPanel() {
        super(new BorderLayout());
        setOpaque(false);
        add(text, BorderLayout.CENTER);
        setVisible(false);
    }

    public JLabel getLabel() {
        return text;
    }
}
