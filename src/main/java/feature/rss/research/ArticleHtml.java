package feature.rss.research;

import java.util.Date;

import feature.rss.ContractSetFactory;

/**
 * The HTML page of a research article's text, and the date line of its header.
 */
class ArticleHtml {
    private final String body;
    private final String style;

    ArticleHtml(String body, String style) {
        this.body = body;
        this.style = style;
    }

    /** The article's date and time followed by a space, or nothing without a date. */
    static String formatHeader(Date time) {
        return (time == null) ? "" : ContractSetFactory.formatDate(time, true) + " ";
    }

    String build() {
        if ((body == null) || (body.length() == 0)) {
            return "";
        }
        return "<html><body style=\"" + style + "\">" + body + "</body></html>";
    }
}
