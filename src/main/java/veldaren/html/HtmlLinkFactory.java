package veldaren.html;

import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Makes the clickable links of dialogs.
 */
public class HtmlLinkFactory {

    private static final HtmlLinkFactory DEFAULT = new HtmlLinkFactory();

    public static HtmlLinkFactory getDefault() {
        return DEFAULT;
    }

    /** A link showing the text; a click on it goes to the listener. */
    public JComponent createLink(String text, ActionListener listener) {
        return HtmlPaneFactory.getInstance().createLinkPane(text, listener);
    }
}
