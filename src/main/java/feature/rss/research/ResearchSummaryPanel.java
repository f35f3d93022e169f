/*
 * Swing panel showing an underlined HTML label with one item's title, or a text for several items.
 * When at least one item has a non-empty story summary, the label becomes clickable through
 * SummaryLinkListener. buildBody joins the titled summaries with horizontal rules and counts them
 * in shownCount. openWindow shows them in a SummaryDialog that is created once and reused. Static
 * access methods expose private members to the listener and dialog classes.
 */
package feature.rss.research;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jutils.TextUtil;
import jutils.Logger;

import trader.common.Colors;
import trader.common.tag.DateTimeTags;

/**
 *  Shows a link label for one or more research items; the summaries of the items can be opened
 *  in a separate window.
 */
public class ResearchSummaryPanel extends JPanel {
    private static final int ROW_HEIGHT = 40;
    private static final int MAX_WIDTH = 600;
    private static final int DIALOG_WIDTH = 620;
    private static final int GAP = 30;
    private static final int MARGIN = 60;
    private static final int BORDER_WIDTH = 3;
    private final Collection items;
    /**
     * Decides whether the label is added and made clickable; without any summary the panel shows
     * no label.
     */
    private final boolean hasContent;
    private final JLabel linkLabel;
    private final String label;
    /**
     * Created on the first openWindow call and reused afterwards.
     */
    private SummaryDialog detailWindow;
    /**
     * Number of items with a non-empty summary in the last built body; reset on every buildBody
     * call.
     */
    private int shownCount;

    public ResearchSummaryPanel(Collection source) {
        this(source, true);
    }

    public ResearchSummaryPanel(Collection source, boolean asLink) {
        super();

        items = source;
        hasContent = anyHasContent(source);
        label = titleFor(source);

        linkLabel = new JLabel(TextUtil.concat(new String[]{"<html>", "<u>", label, "</u>", "</html>"}));
        linkLabel.setFont(Colors.getFont(2));
        linkLabel.setForeground(UIManager.getColor("CopyrightPanelHtmlLink.foreground"));

        if (ResearchMode.state == 0) {
            if (hasContent) {
                setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

                linkLabel.addMouseListener(new SummaryLinkListener(this, linkLabel, source));
                add(linkLabel);

                // A link-style label gets BORDER_WIDTH, 3 pixels, of empty space on its left and
                // right.
                if (asLink) {
                    linkLabel.setBorder(BorderFactory.createEmptyBorder(0, BORDER_WIDTH, 0, BORDER_WIDTH));
                }
            }

            Colors.apply(linkLabel);
            setBackground(backgroundColor());
        }

        linkLabel.setBackground(backgroundColor());
    }

    /**
     * A single item whose provider code is BRFUPDN is labelled with its story summary; other
     * single items use SINGLE_ITEM formatted with the story title. Any other size, zero included,
     * goes to labelFor, which gives the MULTIPLE_ITEMS text.
     */
    private String titleFor(Collection source) {
        Object selected = source;
        if (ResearchMode.state == 0) {
            if (source.size() != 1) {
                return labelFor(source);
            }
            selected = source.iterator().next();
        }

        feature.rss.newswire.NewswireItem entry = (feature.rss.newswire.NewswireItem)selected;
        String recordTitle = entry.getProviderCode();
        if (ResearchMode.state == 0) {
            if (Logger.areEqual(recordTitle, "BRFUPDN")) {
                recordTitle = entry.getStory().getSummary();
            } else {
                recordTitle = DateTimeTags.SINGLE_ITEM.format(new String[]{entry.getStory().getTitle()});
            }
            return recordTitle;
        }
        return DateTimeTags.MULTIPLE_ITEMS.getText();
    }

    private String labelFor(Collection source) {
        return (source.size() == 1) ? DateTimeTags.SINGLE_ITEM.format(new String[]{((feature.rss.newswire.NewswireItem)source.iterator().next()).getStory().getTitle()}) : DateTimeTags.MULTIPLE_ITEMS.getText();
    }

    /**
     * Single item constructor.
     * @param item article identifying the research summary for view.
     */
    public ResearchSummaryPanel(feature.rss.newswire.NewswireItem item) {
        this(item, true);
    }

    public ResearchSummaryPanel(feature.rss.newswire.NewswireItem item, boolean asLink) {
        // The single item is wrapped in a new ArrayList, so the panel works on its own one-element
        // collection.
        this(new ArrayList(Arrays.asList(item)), asLink);
    }

    /**
     * Items with an empty summary are skipped. For example, three items where only the second
     * lacks a summary give two title-and-summary sections, one <hr> between them, and shownCount
     * 2. Titles and summaries go into the HTML unescaped, and the result is passed through
     * Logger.formatHtml.
     */
    private String buildBody() {
        StringBuilder body = new StringBuilder();
        shownCount = 0;

        for (feature.rss.newswire.NewswireItem entry : (Collection<feature.rss.newswire.NewswireItem>) items) {
            String text = entry.getStory().getSummary();
            if (ResearchMode.state != 0) {
                return text;
            }

            if (!Logger.isEmpty(text)) {
                shownCount++;

                if (body.length() > 0) {
                    body.append("<hr>");
                }

                body.append("<font size=+1><b>");
                body.append(entry.getStory().getTitle());
                body.append("</b></font><br>");

                body.append("<p>");
                body.append(entry.getStory().getSummary());
                body.append("</p>");
            }
        }

        return Logger.formatHtml(body.toString());
    }

    /**
     * The body is used only when the dialog is first created, placed 25 pixels right of and below
     * the parent frame's corner; later calls show and raise the existing dialog. The window
     * ancestor must be a JFrame, otherwise the cast throws ClassCastException.
     */
    private void openWindow(String body) {
        SummaryDialog dialog = detailWindow;

        if (ResearchMode.state == 0) {
            if (dialog == null) {
                JFrame parent = (JFrame)SwingUtilities.getWindowAncestor(ResearchSummaryPanel.this);
                detailWindow = new SummaryDialog(ResearchSummaryPanel.this, parent, body);
                detailWindow.setLocation(parent.getX() + 25, parent.getY() + 25);
            }

            detailWindow.setVisible(true);
            dialog = detailWindow;
        }

        dialog.toFront();
    }

    private static Color backgroundColor() {
        return UIManager.getColor("NewsPanel.background");
    }

    /**
     * Stops at the first item with a non-empty summary; an empty collection gives false.
     */
    private static boolean anyHasContent(Collection source) {
        boolean check = false;

        for (feature.rss.newswire.NewswireItem entry : (Collection<feature.rss.newswire.NewswireItem>) source) {
            boolean has_content = Logger.isNotEmpty(entry.getStory().getSummary());

            if ((ResearchMode.state != 0) || has_content) {
                check = has_content;

                if ((ResearchMode.state != 0) || has_content) {
                    break;
                }
            }
        }

        return check;
    }

    static String accessLabelFor(ResearchSummaryPanel panel, Collection source) {
        return panel.labelFor(source);
    }

    static void accessOpenWindow(ResearchSummaryPanel panel, String body) {
        panel.openWindow(body);
    }

    static String accessBuildBody(ResearchSummaryPanel panel) {
        return panel.buildBody();
    }

    static Color accessBackgroundColor() {
        return backgroundColor();
    }

    static String accessLabel(ResearchSummaryPanel panel) {
        return panel.label;
    }

    static int accessShownCount(ResearchSummaryPanel panel) {
        return panel.shownCount;
    }
}
