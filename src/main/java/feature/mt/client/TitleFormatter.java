package feature.mt.client;

/**
 * The title of a news window: the headline as plain text, cut to a window title's length.
 */
public class TitleFormatter {

    private static final int MAX = 80;

    public static String format(String headline) {
        String text = HtmlText.of(headline).toString();
        if (text.length() == 0) {
            return "News";
        }
        return text.length() > MAX ? text.substring(0, MAX - 3) + "..." : text;
    }
}
