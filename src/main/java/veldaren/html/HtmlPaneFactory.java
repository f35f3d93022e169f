package veldaren.html;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Makes read-only HTML panes whose links are passed to a listener; the event's command is the
 * link's target.
 */
public class HtmlPaneFactory {

    private static final HtmlPaneFactory INSTANCE = new HtmlPaneFactory();

    public static HtmlPaneFactory getInstance() {
        return INSTANCE;
    }

    public JTextPane createPane(String html, ActionListener linkListener) {
        JTextPane pane = new JTextPane();
        pane.setEditorKit(new HTMLEditorKit());
        pane.setEditable(false);
        pane.setText(html != null && html.startsWith("<html>") ? html : "<html>" + (html == null ? "" : html) + "</html>");
        if (linkListener != null) {
            pane.addHyperlinkListener(e -> {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    String target = e.getURL() != null ? e.getURL().toString() : e.getDescription();
                    linkListener.actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, target));
                }
            });
        }
        return pane;
    }

    /**
     * A pane showing text as one link.
     */
    public JTextPane createLinkPane(String text, ActionListener linkListener) {
        JTextPane pane = createPane("<a href=\"link\">" + (text == null ? "" : text) + "</a>", linkListener);
        pane.setOpaque(false);
        return pane;
    }
}
