/*
 * Message of type 526 whose text is the base text followed by the payload and a semicolon; the
 * default payload is "0".
 */
package obtator.teltelio;

public class PayloadMessage extends MessageBase {
	private final String payload;

	public PayloadMessage() {
		this("0");
	}

	protected PayloadMessage(String _payload) {
		super.setType(526);
		payload = _payload;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append(payload);
		buffer.append(';');
		return buffer.toString();
	}
}
