package jfix;

/** A message of the server, under the key it was asked for. */
public class Message {
	private final String key;

	public Message(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
