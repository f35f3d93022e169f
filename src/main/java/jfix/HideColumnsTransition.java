package jfix;

import java.nio.charset.StandardCharsets;

/** The text of a server response's payload. */
public class HideColumnsTransition {
	private final byte[] payload;

	public HideColumnsTransition() {
		this(null);
	}

	public HideColumnsTransition(byte[] bytes) {
		payload = bytes;
	}

	public String getText() {
		return payload == null ? null : new String(payload, StandardCharsets.UTF_8);
	}
}
