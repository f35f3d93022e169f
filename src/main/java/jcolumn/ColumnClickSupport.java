package jcolumn;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

/**
 * Shows the text behind a clicked column item in a small popup at the click, with an optional link
 * button under it.
 */
public class ColumnClickSupport {

    /**
     * A null or empty text shows nothing. The link shows when linkText is not empty; it runs
     * linkListener when linkEnabled, otherwise it is shown disabled. The popup opens over anchor,
     * or over the event's component when anchor is null.
     */
    public static JPopupMenu onClick(MouseEvent event, String text, String linkText, ActionListener linkListener, Component anchor, boolean linkEnabled) {
        if (text == null || text.length() == 0) {
            return null;
        }
        Component owner = anchor != null ? anchor : event.getComponent();
        JTextArea area = new JTextArea(text);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setColumns(30);
        area.setOpaque(false);
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        panel.add(area, BorderLayout.CENTER);
        if (linkText != null && linkText.length() > 0) {
            JButton link = new JButton(linkText);
            link.setBorderPainted(false);
            link.setContentAreaFilled(false);
            link.setEnabled(linkEnabled);
            if (linkListener != null) {
                link.addActionListener(linkListener);
            }
            panel.add(link, BorderLayout.SOUTH);
        }
        JPopupMenu popup = new JPopupMenu();
        popup.add(panel);
        if (owner != null && owner.isShowing()) {
            popup.show(owner, event.getComponent() == owner ? event.getX() : 0, event.getComponent() == owner ? event.getY() : owner.getHeight());
        }
        return popup;
    }
}
