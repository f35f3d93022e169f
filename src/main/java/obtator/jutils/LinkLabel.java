package obtator.jutils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * A label shown as a link: a click on it runs onLinkClicked.
 */
public class LinkLabel extends JLabel {

    public LinkLabel(String text) {
        super("<html><u>" + text + "</u></html>");
        setForeground(Color.BLUE.darker());
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                onLinkClicked();
            }
        });
    }

    /** What the link does; nothing unless a subclass says. */
    public void onLinkClicked() {
    }
}
