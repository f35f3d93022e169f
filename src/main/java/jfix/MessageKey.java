package jfix;

public class MessageKey {
	public MessageKey() {
	}

	public MessageKey(String a0) {
	}

	public MessageKey(String a0, int a1, SecurityType a2) {
	}

	/** The key as requests and the cache compare it: trimmed, in upper case. */
	public static String normalize(String a0) {
		return a0 == null ? null : a0.trim().toUpperCase();
	}
}
