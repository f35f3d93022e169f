package veldaren.chart;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A line of text over a window's content: the state it was last shown, or its config's message.
 * It hides while it has nothing to say.
 */
public class MessageView extends JPanel {
    private final MessageViewConfig config;
    private final JLabel label = new JLabel();

    public MessageView(MessageViewConfig config) {
        super(new BorderLayout());
        this.config = config;
        label.setForeground(Color.WHITE);
        add(label, BorderLayout.CENTER);
        if (config.getButtons() != null) {
            add(config.getButtons(), BorderLayout.EAST);
        }
        setBackground(config.getBackground());
        setOpaque(config.isOpaque());
        Border outer = config.getOuterBorder();
        Border inner = config.getInnerBorder();
        if (config.getBorder() != null) {
            setBorder(config.getBorder());
        } else if (outer != null || inner != null) {
            setBorder(BorderFactory.createCompoundBorder(outer, inner));
        }
        showState(config.getMessage());
    }

    /** Shows the state's text, or the config's message when the state is empty. */
    public void showState(Object state) {
        String text = state == null ? "" : String.valueOf(state);
        if (text.length() == 0) {
            Object message = config.getMessage();
            text = message == null ? "" : String.valueOf(message);
        }
        label.setText(text);
        setVisible(config.isVisible() && text.length() > 0);
        config.onMessageViewChanged();
    }
}
