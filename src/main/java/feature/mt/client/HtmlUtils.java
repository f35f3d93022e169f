package feature.mt.client;

import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import jutils.Logger;

/**
 * Helpers for the HTML of news articles.
 */
public class HtmlUtils {

    private static final Pattern LINK = Pattern.compile("(?i)href\\s*=\\s*[\"']?([^\"'\\s>]+)");

    /**
     * The address of the printable form of an article: the index-th link of its body, or null when
     * it has none.
     */
    public static String getPrintUrl(String body, int index) {
        if (body == null) {
            return null;
        }
        Matcher m = LINK.matcher(body);
        int i = 0;
        while (m.find()) {
            if (i++ == index) {
                return m.group(1);
            }
        }
        return null;
    }

    /** The HTML read into a document; an unreadable text gives an empty document. */
    public static HTMLDocument toDocument(String html) {
        HTMLEditorKit kit = new HTMLEditorKit();
        HTMLDocument doc = (HTMLDocument) kit.createDefaultDocument();
        doc.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
        try {
            kit.read(new StringReader(html == null ? "" : html), doc, 0);
        } catch (Exception e) {
            Logger.log("Unreadable article HTML: " + e);
        }
        return doc;
    }

    /** A colour as #rrggbb. */
    public static String toHexColor(java.awt.Color color) {
        return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
    }
}
