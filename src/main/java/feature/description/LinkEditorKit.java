package feature.description;

import java.awt.Color;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * HTML editor kit whose clicked links go to a link handler; the text takes the given color.
 */
public class LinkEditorKit extends HTMLEditorKit {
    private final LinkHandler handler;
    private final Color textColor;

    private final HyperlinkListener linkListener = new HyperlinkListener() {
        public void hyperlinkUpdate(HyperlinkEvent e) {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && handler != null) {
                handler.linkActivated(e.getURL() != null ? e.getURL().toString() : e.getDescription());
            }
        }
    };

    public LinkEditorKit(LinkHandler handler, Color textColor) {
        this.handler = handler;
        this.textColor = textColor;
    }

    public void install(JEditorPane pane) {
        super.install(pane);
        pane.addHyperlinkListener(linkListener);
    }

    public void deinstall(JEditorPane pane) {
        pane.removeHyperlinkListener(linkListener);
        super.deinstall(pane);
    }

    public Document createDefaultDocument() {
        HTMLDocument doc = (HTMLDocument) super.createDefaultDocument();
        if (textColor != null) {
            doc.getStyleSheet().addRule("body { color: " + String.format("#%06x", textColor.getRGB() & 0xFFFFFF) + "; }");
        }
        return doc;
    }
}
