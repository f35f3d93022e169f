package feature.rss.details;

import java.awt.Font;

import feature.news.NewsSymbol;

/**
 * The loaded text of an article with the font size and style it is read in: the body takes the
 * size and style, headings are two points larger and bold.
 */
public class NewsreadFontDetail {
    private final int fontSize;
    private final NewsSymbol symbol;
    private final String content;
    private final int fontStyle;

    public NewsreadFontDetail(int fontSize, NewsSymbol symbol, String content, int fontStyle) {
        this.fontSize = fontSize;
        this.symbol = symbol;
        this.content = content;
        this.fontStyle = fontStyle;
    }

    public NewsSymbol getSymbol() {
        return symbol;
    }

    public String getContent() {
        return content;
    }

    /** The base font in the reading size and style (the base's size when none is set). */
    public Font bodyFont(Font base) {
        float size = fontSize > 0 ? fontSize : base.getSize2D();
        return base.deriveFont(fontStyle, size);
    }

    public Font headingFont(Font base) {
        Font body = bodyFont(base);
        return body.deriveFont(Font.BOLD, body.getSize2D() + 2);
    }
}
