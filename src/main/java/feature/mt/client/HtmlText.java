package feature.mt.client;

/**
 * A piece of text that may hold HTML: its content as HTML, and as plain text (toString).
 */
public class HtmlText {

    private final String text;

    private HtmlText(String text) {
        this.text = text == null ? "" : text;
    }

    public static HtmlText of(String text) {
        return new HtmlText(text);
    }

    /** The HTML content. */
    public String getContent() {
        return text;
    }

    /** The text without tags, its entities decoded and its spaces collapsed. */
    @Override
    public String toString() {
        String plain = text.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<br\\s*/?>", " ")
                .replaceAll("<[^>]*>", "");
        plain = plain.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
        return plain.replaceAll("\\s+", " ").trim();
    }
}
