package jfix;

public class MessageKey {
	public MessageKey() {
	}

	public MessageKey(String a0) {
	}

	public MessageKey(String a0, int a1, SecurityType a2) {
	}

	public static <R> R normalize(String a0) {
		return null;
	}
}
