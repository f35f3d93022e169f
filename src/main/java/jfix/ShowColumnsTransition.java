package jfix;

import obtator.jfix.OutgoingMessage;

/**
 * Asks the server for the news auth status; the answer carries the token (tag 58) and the url
 * key (tag 6384).
 */
public class ShowColumnsTransition extends OutgoingMessage {

    public static final String MSG_TYPE = "NA";

    /** The server's answer: 58 the news token (none when news is refused), 6384 its url key. */
    public static final String REPLY_TYPE = "NT";

    public ShowColumnsTransition() {
        super(MSG_TYPE);
    }
}
