package obtator.veldaren.html;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkListener;

/**
 * Makes read-only HTML components whose links go to the given listener.
 */
public class HtmlFactory {
    private static final HtmlFactory instance = new HtmlFactory();

    public static HtmlFactory getInstance() {
        return instance;
    }

    public JComponent createComponent(String html, HyperlinkListener links) {
        JEditorPane pane = new JEditorPane("text/html", html);
        pane.setEditable(false);
        pane.setOpaque(false);
        pane.addHyperlinkListener(links);
        return pane;
    }
}
