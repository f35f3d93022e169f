package jclient;

import java.util.ArrayList;
import java.util.List;

import jfix.FixConstants;
import jfix.MessageHandler;

/** The desk tree as the server sent it last: its message, and the users and desks it names. */
public class DeskTree {
    private final MessageHandler message;

    public DeskTree(MessageHandler message) {
        this.message = message;
    }

    public MessageHandler getMessage() {
        return message;
    }

    /** The users' names (6745), in the message's order. */
    public List<String> getUserNames() {
        return values("6745");
    }

    /** The desks' names (6727), in the message's order. */
    public List<String> getDeskNames() {
        return values("6727");
    }

    // a tag repeats in the tree's groups, so the raw text is read field by field
    private List<String> values(String tag) {
        List<String> list = new ArrayList<String>();
        for (String field : message.getRawText().split(FixConstants.SEPARATOR)) {
            if (field.startsWith(tag + "=")) {
                list.add(field.substring(tag.length() + 1));
            }
        }
        return list;
    }
}
