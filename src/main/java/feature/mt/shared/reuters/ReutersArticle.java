package feature.mt.shared.reuters;

import java.util.Properties;

/**
 * One article: "h" holds its headline, "b" its body.
 */
public class ReutersArticle {

    private final String headline;
    private final String body;

    public ReutersArticle(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public static ReutersArticle fromProperties(Properties properties) {
        return new ReutersArticle(properties.getProperty("h"), properties.getProperty("b"));
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }
}
