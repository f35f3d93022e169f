package jclient;

/**
 * The Help menu's link lines, as the server last sent them.
 */
public class HelpLinks {
    private final ClientApplication app;

    HelpLinks(ClientApplication app) {
        this.app = app;
    }

    /** The link lines; none when the server sent none. */
    public String[] getItems() {
        Object value = app.getValue(MainWindow.HELP_LINKS_KEY);
        String lines = value == null ? "" : value.toString().trim();
        return lines.length() == 0 ? new String[0] : lines.split("\n");
    }
}
