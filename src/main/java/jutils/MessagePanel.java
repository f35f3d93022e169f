package jutils;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The message area of a MessageDialog: the dialog's icon beside a list of messages that can be
 * added and removed while the dialog shows, with room for extra panels below.
 */
class MessagePanel extends JPanel {
    /** the messages, in the order added, with their attached parameters */
    private final Map messages = new LinkedHashMap();
    private final JPanel lines = new JPanel();
    private final JPanel addons = new JPanel();

    MessagePanel(String message, Icon icon) {
        super(new BorderLayout(10, 5));
        lines.setLayout(new BoxLayout(lines, BoxLayout.Y_AXIS));
        addons.setLayout(new BoxLayout(addons, BoxLayout.Y_AXIS));
        lines.setOpaque(false);
        addons.setOpaque(false);
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        if (icon != null) {
            add(new JLabel(icon), BorderLayout.WEST);
        }
        add(lines, BorderLayout.CENTER);
        add(addons, BorderLayout.SOUTH);
        addMessage(message, null);
    }

    void addPanel(JPanel panel) {
        addons.add(panel);
        revalidate();
    }

    /** Adds a message; a message already shown gets the new parameters. */
    void addMessage(String message, Map query) {
        messages.put(message, query);
        rebuild();
    }

    void removeMessage(String message) {
        messages.remove(message);
        rebuild();
    }

    List getMessages() {
        return new ArrayList(messages.keySet());
    }

    private void rebuild() {
        lines.removeAll();
        for (Object o : messages.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            JLabel label = new JLabel(MessageFormatter.format((String) entry.getKey()));
            Map query = (Map) entry.getValue();
            if (query != null && !query.isEmpty()) {
                label.setToolTipText(query.toString());
            }
            lines.add(label);
        }
        revalidate();
        repaint();
    }
}
