package jfix;

import obtator.jfix.OutgoingMessage;

/**
 * Asks the server for the news auth status; the answer carries the token (tag 58) and the url
 * key (tag 6384).
 */
public class ShowColumnsTransition extends OutgoingMessage {

    public static final String MSG_TYPE = "UN";

    public ShowColumnsTransition() {
        super(MSG_TYPE);
    }
}
