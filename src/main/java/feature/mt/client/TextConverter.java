package feature.mt.client;

/**
 * Turns an article's text into HTML: a text that is already HTML is kept, plain text is escaped
 * and its line breaks become breaks.
 */
public class TextConverter {

    public static String convert(String text) {
        if (text == null) {
            return "";
        }
        String trimmed = text.trim();
        if (trimmed.startsWith("<") && trimmed.indexOf('>') > 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '\n': sb.append("<br>"); break;
                case '\r': break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
