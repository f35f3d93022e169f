package jfix;

/** The text of a message and the ids it stands for; its string form is its text. */
public class MessageSource {

	private final String text;
	private final int[] ids;

	public MessageSource() {
		this(null, new int[0]);
	}

	public MessageSource(String messageText, int[] messageIds) {
		text = messageText;
		ids = messageIds == null ? new int[0] : messageIds.clone();
	}

	public String getText() {
		return text;
	}

	public int[] getIds() {
		return ids.clone();
	}

	public String toString() {
		return text;
	}
}
