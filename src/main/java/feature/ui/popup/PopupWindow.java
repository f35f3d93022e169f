package feature.ui.popup;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A hint shown above the other components of a window, next to an anchor component. It goes away
 * on a click, and after the given number of seconds when it hides itself.
 */
public class PopupWindow {

    private final RootPaneContainer container;
    private final Component anchor;
    private final JComponent content;
    private final Point offset;
    private final boolean autoHide;
    private final int seconds;
    private final int margin;
    private final boolean closeOnClick;
    private JPanel panel;

    public PopupWindow(RootPaneContainer container, Component anchor, JComponent content, Point offset, boolean autoHide, int seconds) {
        this(container, anchor, content, offset, autoHide, seconds, 4, true);
    }

    public PopupWindow(RootPaneContainer container, Component anchor, JComponent content, Point offset, boolean autoHide, int seconds,
            int margin, boolean closeOnClick) {
        this.container = container;
        this.anchor = anchor;
        this.content = content;
        this.offset = offset != null ? offset : new Point();
        this.autoHide = autoHide;
        this.seconds = seconds;
        this.margin = margin;
        this.closeOnClick = closeOnClick;
    }

    /**
     * Shows the hint of a window's menu beside the anchor for a few seconds.
     */
    public static PopupWindow show(RootPaneContainer container, Component anchor) {
        JLabel text = new JLabel("Right-click the table for its menu");
        text.setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 6, 4, 6));
        PopupWindow popup = new PopupWindow(container, anchor, text, null, true, 8);
        popup.show();
        return popup;
    }

    /**
     * Shows the popup; runs on the event thread.
     */
    public void show() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(this::show);
            return;
        }
        if (panel != null || container == null) {
            return;
        }
        JLayeredPane layers = container.getLayeredPane();
        panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(java.awt.Color.GRAY),
            BorderFactory.createEmptyBorder(margin, margin, margin, margin)));
        panel.add(content, BorderLayout.CENTER);
        Dimension size = panel.getPreferredSize();
        Point at = anchor != null && anchor.isShowing()
            ? SwingUtilities.convertPoint(anchor.getParent() != null ? anchor.getParent() : anchor, anchor.getLocation(), layers)
            : new Point();
        panel.setBounds(at.x + offset.x, at.y + offset.y, size.width, size.height);
        if (closeOnClick) {
            MouseAdapter closer = new Closer(this);
            panel.addMouseListener(closer);
            content.addMouseListener(closer);
        }
        layers.add(panel, JLayeredPane.POPUP_LAYER);
        layers.repaint();
        if (autoHide && seconds > 0) {
            Timer timer = new Timer(seconds * 1000, e -> hide());
            timer.setRepeats(false);
            timer.start();
        }
    }

    public void display() {
        show();
    }

    public void showPopup() {
        show();
    }

    public void hide() {
        if (panel == null) {
            return;
        }
        JLayeredPane layers = container.getLayeredPane();
        layers.remove(panel);
        layers.repaint();
        panel = null;
    }

    static final class Closer extends MouseAdapter {
        final PopupWindow popup;

        Closer(PopupWindow popup) {
            this.popup = popup;
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            popup.hide();
        }
    }
}
