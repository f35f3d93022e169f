/*
 * Base sidebar page for the scanner: a titled panel whose protected helpers append labels, links,
 * separators, spacers and panels under VerticalStackLayout, so the order of add calls is the order
 * on screen. Link labels get a ReleaseActionAdapter carrying their ActionListener, and the header
 * label gets a PopupReleaseListener. The host FilterSidecarWindow's frame is inspected for its
 * selected tab; when that tab is a SidecarScannerTab holding SidecarScannerContent, the page can
 * report whether content exists and list the content names. Static accessors expose the host and
 * that content check to other classes in the package.
 */
package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import jclient.ClientApplication;

import belvalio.AbstractContent;
import belvalio.ScannerContent;

import veldaren.sidecar.SidecarTitlePanel;
import veldaren.sidecar.SidecarWindow;

import jutils.ColorUtils;
import jutils.Logger;

import scanner.sidecar.Flags;
import scanner.sidecar.SidecarScannerContent;
import scanner.sidecar.SidecarScannerTab;
import scanner.sidecar.VerticalStackLayout;

import trader.common.Colors;
import trader.common.Icons;
import trader.common.SeparatorPanel;
import trader.common.tag.DateTimeTags;
import trader.tab.Tab;
import trader.tab.TabWindow;

/**
 * Scanner subclass of a sidebar window.
 */
class ScannerSidebarPanel
        extends SidecarTitlePanel {

    /**
     * Set once in the constructor; its frame is the starting point for every selected-tab lookup.
     */
    private final FilterSidecarWindow host;

    protected FilterSidecarWindow getHost() {
        return host;
    }

    public static Flags getScannerService() {
        return ClientApplication.getInstance()
                .getScannerService();
    }

    public ScannerSidebarPanel(String titleText, FilterSidecarWindow parent) {
        super(titleText);
        host = parent;
        // Vertical stacking means each add call places its component below the previous one.
        setLayout(new VerticalStackLayout());
        setFont(SidecarWindow.FONT);
    }

    /**
     * The page is laid out again; the pages that list or describe templates build themselves anew.
     */
    public void refresh() {
        revalidate();
        repaint();
    }

    /**
     * What gets the keyboard focus when the page shows.
     */
    public Component getFocusTarget() {
        return this;
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        // Only delegates to the superclass; placement is unchanged.
        super.setBounds(x, y, width, height);
    }

    protected JComponent createLabel(String headerText) {
        JLabel label = new JLabel(headerText);
        label.setIcon(Icons.HEADER_MENU.getIcon());
        label.addMouseListener(new PopupReleaseListener(this));
        label.setForeground(ColorUtils.HEADER_FOREGROUND);
        // Style 1 is Font.BOLD; the bold sidecar font is then passed through Colors.toHeaderFont.
        label.setFont(Colors.toHeaderFont(SidecarWindow.FONT.deriveFont(1)));
        label.setBorder(new EmptyBorder(2, 3, 6, 0));
        // Cursor type 12 is Cursor.HAND_CURSOR, marking the label as clickable.
        label.setCursor(Cursor.getPredefinedCursor(12));
        return label;
    }

    protected void addSeparator() {
        JPanel separator = new SeparatorPanel(ColorUtils.SUBHEADING_FOREGROUND,
                0);
        separator.setOpaque(false);
        add(separator);
    }

    protected void addHeading(String text) {
        // A heading is a link label with a null listener, so it shares the link font, color,
        // border and hand cursor.
        addLink(text, null);
    }

    protected void addLink(String headerText, ActionListener listener) {
        add(createLinkLabel(headerText, listener));
    }

    protected void addSubheading(String text) {
        JLabel label = new JLabel(text);
        // Style 1 is Font.BOLD, matching the header label's weight.
        label.setFont(SidecarWindow.FONT.deriveFont(1));
        label.setForeground(ColorUtils.SUBHEADING_FOREGROUND);
        label.setBorder(new EmptyBorder(0, 0, 2, 0));
        add(label);
    }

    protected void addComponent(JComponent component) {
        add(component);
    }

    protected void addSpacer() {
        // A fixed 10-pixel vertical gap between stacked items.
        add(Box.createVerticalStrut(10));
    }

    private JLabel createLinkLabel(String headerText, ActionListener listener) {
        JLabel label = new JLabel(headerText);
        label.setFont(Colors.withStyle(SidecarWindow.FONT, 2));
        label.setForeground(Color.WHITE);
        label.setBorder(new EmptyBorder(0, 3, 2, 0));
        label.setCursor(Cursor.getPredefinedCursor(12));
        label.addMouseListener(new ReleaseActionAdapter(this, listener));
        return label;
    }

    /**
     * The listeners cross over: the button fires listener, while the label text fires
     * buttonListener.
     */
    protected void addLinkWithButton(String headerText, ActionListener buttonListener,
            ActionListener listener) {
        // FlowLayout alignment 0 is FlowLayout.LEFT, with zero horizontal and vertical gaps, so
        // the button sits directly against the label.
        JPanel panel = new JPanel(new FlowLayout(0, 0, 0));
        SelectorButton button = new SelectorButton();
        button.setOpaque(false);
        button.addActionListener(listener);
        panel.add(button);
        panel.add(createLinkLabel(headerText, buttonListener));
        panel.setOpaque(false);
        add(panel);
    }

    protected JPanel createToolbar(ActionListener tableHeaderListener) {
        JPanel result = new JPanel(new BorderLayout());
        result.setOpaque(true);
        result.setBackground(ColorUtils.TOOLBAR_BACKGROUND);
        PrimaryActionButton left = new PrimaryActionButton(
                DateTimeTags.MAIN_ACTION.getText());
        PrimaryActionButton right = new PrimaryActionButton(
                DateTimeTags.OPEN_ACTION.getText());
        // The right button's behaviour comes from a ConditionalOpenAction tied to this panel,
        // while the left button fires tableHeaderListener.
        right.setAction(new ConditionalOpenAction(this,
                DateTimeTags.OPEN_ACTION, Icons.OPEN_ACTION));
        left.enlarge();
        right.enlarge();
        // "Before" and "After" are BorderLayout.BEFORE_LINE_BEGINS and AFTER_LINE_ENDS, so in
        // left-to-right orientation the open button sits at the left edge and the main action at
        // the right.
        result.add(right,
                "Before");
        left.addActionListener(tableHeaderListener);
        result.add(left, "After");
        return result;
    }

    /**
     * True only when every step holds, from a TabWindow frame to a selected SidecarScannerTab with
     * SidecarScannerContent, and that content's contents are not null or empty by
     * Logger.isNullOrEmpty.
     */
    private boolean isSidecarContentShown() {
        JFrame frame = host.getFrame();
        if (frame instanceof TabWindow) {
            Tab contentInView = ((TabWindow) frame).getSelectedTab();
            if (contentInView instanceof SidecarScannerTab) {
                SidecarScannerTab scannerTab = (SidecarScannerTab) contentInView;
                if (scannerTab.getContent() instanceof SidecarScannerContent) {
                    SidecarScannerContent scannerContent = (SidecarScannerContent) scannerTab
                            .getContent();
                    if (Logger.isNullOrEmpty((Object) scannerContent.getContents())) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when the selected tab does not hold SidecarScannerContent, and a list of
     * toString names (possibly empty) when it does, so callers must tell null from empty.
     */
    protected List getContentNames() {
        JFrame frame = getHost().getFrame();
        if (frame instanceof TabWindow) {
            Tab tab = ((TabWindow) frame).getSelectedTab();
            if (tab instanceof SidecarScannerTab) {
                SidecarScannerTab tabPanel = (SidecarScannerTab) tab;
                AbstractContent content = tabPanel.getContent();
                if (content instanceof SidecarScannerContent) {
                    SidecarScannerContent scannerContent = (SidecarScannerContent) tabPanel
                            .getContent();
                    List result = new ArrayList();
                    for (ScannerContent c : (Iterable<ScannerContent>) scannerContent.getContents()) {
                        result.add(c.getName().toString());
                    }
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Static accessors that let other classes in the package use the private content check and
     * host field.
     */
    static boolean isContentShown(ScannerSidebarPanel panel) {
        return panel.isSidecarContentShown();
    }

    static FilterSidecarWindow hostOf(ScannerSidebarPanel panel) {
        return panel.host;
    }
}
