package veldaren;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The header of a window: its title and subtitle, asked again on each refresh, and the window's
 * title bar following them.
 */
public abstract class WindowHeader extends JPanel {
    private final Window window;
    private final boolean showSubtitle;
    private final JLabel titleLabel = new JLabel();
    private final JLabel subtitleLabel = new JLabel();
    private String style;

    public WindowHeader(Window window, boolean showSubtitle) {
        super(new BorderLayout());
        this.window = window;
        this.showSubtitle = showSubtitle;
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        add(titleLabel, BorderLayout.WEST);
        if (showSubtitle) {
            add(subtitleLabel, BorderLayout.EAST);
        }
        refresh();
    }

    public abstract String getTitle();

    public abstract String getSubtitle();

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /** Shows the current title and subtitle, in the header and the window's title bar. */
    public void refresh() {
        String title = getTitle();
        titleLabel.setText(title);
        if (showSubtitle) {
            subtitleLabel.setText(getSubtitle());
        }
        if (window instanceof java.awt.Frame && title != null) {
            ((java.awt.Frame) window).setTitle(title);
        }
        revalidate();
        repaint();
    }
}
