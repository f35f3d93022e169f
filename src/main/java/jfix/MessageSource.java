package jfix;

public class MessageSource {

	public MessageSource() {
	}

	public MessageSource(String p0, int[] p1) {
	}
}
