// Stand-in for the broker's server: not part of the client. Body of a tag message.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Body of a tag message: "tag=value" fields, each ended by SOH. After "35=S" the rest of the body
 * is the auth start text, and after "35=y" SOH "50=user" SOH the rest is a raw auth payload, as in
 * teltelio.FarmAuthConnection.writeFixMessage.
 */
public class TagMessage {
	public static final String MSG_TYPE = "35";
	public static final String SEQ_NUM = "34";
	public static final String SENDER_SUB = "50";
	public static final String TEXT = "58";
	public static final String TEST_REQ_ID = "112";
	public static final String USERNAME = "553";
	public static final String SESSION_ID = "6348";
	public static final String HELP_LINKS = "6549";
	/** the user's market data entitlement: "realtime" or "delayed" */
	public static final String MARKET_DATA = "6551";
	/** whether the user's accounts clear with the broker: "1" yes, "0" no */
	public static final String CLEARED = "6552";
	/** whether time and sales opens the tape for the user: "1" yes, "0" the classic window */
	public static final String ALTERNATE_TAPE = "6553";
	/** whether the user may run the market scanners: "1" yes */
	public static final String SCANNER = "6554";

	public static final String LOGON = "A";
	public static final String HEARTBEAT = "0";
	public static final String TEST_REQUEST = "1";
	public static final String LOGOUT = "5";
	public static final String AUTH_START = "S";
	public static final String AUTH_DATA = "y";

	private final Map<String, String> fields = new LinkedHashMap<String, String>();
	private byte[] payload = new byte[0];
	// fields of a repeating group, written after the others in the order added
	private final java.util.List<String[]> group = new java.util.ArrayList<String[]>();
	// every field read, in order: a tag of a repeating group comes more than once
	private final java.util.List<String[]> read = new java.util.ArrayList<String[]>();

	public TagMessage(String type) {
		fields.put(MSG_TYPE, type);
	}

	private TagMessage() {
	}

	public String getType() {
		return fields.get(MSG_TYPE);
	}

	public String get(String tag) {
		return fields.get(tag);
	}

	/** The values the tag was read with, in order: more than one for a field of a repeating group. */
	public java.util.List<String> getAll(String tag) {
		java.util.List<String> values = new java.util.ArrayList<String>();
		for (String[] field : read)
			if (field[0].equals(tag))
				values.add(field[1]);
		return values;
	}

	public TagMessage set(String tag, Object value) {
		fields.put(tag, String.valueOf(value));
		return this;
	}

	/** Adds a field of a repeating group: the tag may come more than once. */
	public TagMessage add(String tag, Object value) {
		group.add(new String[] { tag, String.valueOf(value) });
		return this;
	}

	public byte[] getPayload() {
		return payload;
	}

	public TagMessage setPayload(byte[] payload) {
		this.payload = payload;
		return this;
	}

	public static TagMessage parse(byte[] body) {
		TagMessage msg = new TagMessage();
		int pos = 0;
		while (pos < body.length) {
			int eq = pos;
			while (eq < body.length && body[eq] != '=' && body[eq] != Frame.SOH)
				eq++;
			int end = eq;
			while (end < body.length && body[end] != Frame.SOH)
				end++;
			if (eq >= end) {
				break;
			}
			String tag = new String(body, pos, eq - pos);
			String value = new String(body, eq + 1, end - eq - 1);
			msg.fields.put(tag, value);
			msg.read.add(new String[] { tag, value });
			pos = end + 1;
			String type = msg.getType();
			if (AUTH_START.equals(type) || (AUTH_DATA.equals(type) && SENDER_SUB.equals(tag)))
				break;
		}
		if (pos < body.length) {
			msg.payload = new byte[body.length - pos];
			System.arraycopy(body, pos, msg.payload, 0, msg.payload.length);
		}
		return msg;
	}

	public byte[] toBytes() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// 35 first, then 34, then the rest in the order set
		writeField(out, MSG_TYPE);
		if (fields.containsKey(SEQ_NUM))
			writeField(out, SEQ_NUM);
		for (String tag : fields.keySet())
			if (!MSG_TYPE.equals(tag) && !SEQ_NUM.equals(tag))
				writeField(out, tag);
		for (String[] field : group) {
			out.write((field[0] + "=" + field[1]).getBytes("US-ASCII"));
			out.write(Frame.SOH);
		}
		out.write(payload);
		return out.toByteArray();
	}

	private void writeField(ByteArrayOutputStream out, String tag) throws IOException {
		out.write((tag + "=" + fields.get(tag)).getBytes("US-ASCII"));
		out.write(Frame.SOH);
	}

	@Override
	public String toString() {
		// a message read with a repeating group shows every field read
		String text = read.size() > fields.size() ? read.stream().map(f -> f[0] + "=" + f[1]).collect(java.util.stream.Collectors.joining(", ", "{", "}")) : fields.toString();
		return text + (payload.length > 0 ? " +" + payload.length + " bytes" : "");
	}
}
