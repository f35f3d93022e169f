package jfix;

/**
 * The kinds of news message the server sends: a bulletin board message, a text shown in a popup,
 * an HTML message and an HTML popup.
 */
public enum FixNewsType {
    BBSMSG(false, false),
    POPUP_TEXT(true, false),
    HTMLMSG(false, true),
    POPUP_HTML(true, true);

    private final boolean popup;
    private final boolean html;

    FixNewsType(boolean popup, boolean html) {
        this.popup = popup;
        this.html = html;
    }

    public boolean isPopup() {
        return popup;
    }

    public boolean isHtml() {
        return html;
    }
}
