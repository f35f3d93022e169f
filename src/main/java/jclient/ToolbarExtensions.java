package jclient;

import javax.swing.JFrame;

public class ToolbarExtensions {
    public static final ToolbarExtensions INSTANCE = new ToolbarExtensions();
    public static final ToolbarExtensions DEFAULT = INSTANCE;

    public void open(JFrame jFrame, int value, ErrorCodes[] errorCodess) {
    }

    public QuoteLayout createLayout(ClientApplication p0) {
        return null;
    }
}
