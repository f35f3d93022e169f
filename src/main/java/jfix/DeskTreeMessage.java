package jfix;

/**
 * The desk tree (35=DT): the desks, work groups and users of the account's organisation, as
 * fields (6725 desks, 6726 desk id, 6727 desk name, 6728 work groups, 6743 users, 6744 user id,
 * 6745 user name, ...) the way the desk tree service reads them.
 */
public class DeskTreeMessage extends obtator.jfix.OutgoingMessage {
    public static final String TYPE = "DT";

    private final String fields;

    /** fields: the message's fields, each ended by the separator. */
    public DeskTreeMessage(String fields) {
        super(TYPE);
        String text = fields == null ? "" : fields;
        this.fields = text.startsWith(FixConstants.SEPARATOR) ? text.substring(1) : text;
    }

    public String toFix() {
        return "35=" + TYPE + FixConstants.SEPARATOR + fields;
    }
}
