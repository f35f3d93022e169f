package jfix;

/** The key of a message request: its name, number and security type. */
public class MessageKey {
	private String key;
	private int number;
	private SecurityType securityType;

	public MessageKey() {
	}

	public MessageKey(String name) {
		key = name;
	}

	public MessageKey(String name, int messageNumber, SecurityType type) {
		key = name;
		number = messageNumber;
		securityType = type;
	}

	/** The key as requests and the cache compare it: trimmed, in upper case. */
	public static String normalize(String text) {
		return text == null ? null : text.trim().toUpperCase();
	}

	public String getKey() {
		return key;
	}

	public int getNumber() {
		return number;
	}

	public SecurityType getSecurityType() {
		return securityType;
	}

	public boolean equals(Object o) {
		if (!(o instanceof MessageKey)) {
			return false;
		}
		MessageKey k = (MessageKey) o;
		return java.util.Objects.equals(key, k.key) && number == k.number && java.util.Objects.equals(securityType, k.securityType);
	}

	public int hashCode() {
		return java.util.Objects.hash(key, number, securityType);
	}
}
