package jclient;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * What a tab shows: its table, a header line above it and a details area that can be hidden.
 */
public abstract class TabView extends JPanel {

    private final Settings settings = new Settings();
    private final Header header = new Header();
    private final JPanel details = new JPanel(new BorderLayout());

    protected TabView() {
        super(new BorderLayout());
        header.setName("tabHeader");
        details.setName("tabDetails");
        add(header, BorderLayout.NORTH);
        add(details, BorderLayout.SOUTH);
    }

    /** The component holding the view's table. */
    public abstract Component getTableComponent();

    public Settings getSettings() {
        return settings;
    }

    public Header getHeader() {
        return header;
    }

    public JPanel getDetails() {
        return details;
    }

    public void setDetailsShown(boolean shown) {
        details.setVisible(shown);
        revalidate();
    }

    public boolean isDetailsShown() {
        return details.isVisible();
    }

    /** The view's display mode. */
    public static class Settings {
        private int mode;

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }

    /** The header line of the view. */
    public static class Header extends JLabel {
        public Header() {
            super(" ");
        }

        public void repaintHeader() {
            revalidate();
            repaint();
        }
    }
}
