package obtator.veldaren.html;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkListener;

public class HtmlComponents {
    private static final HtmlComponents instance = new HtmlComponents();

    public static HtmlComponents getInstance() {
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
