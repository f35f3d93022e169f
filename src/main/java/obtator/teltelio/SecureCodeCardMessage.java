/*
 * Secure code card message, type 773. After the 12-byte header come a status code, a text, a byte
 * array, an error text and a result string. On receipt, status 2 carries a challenge and hands the
 * answer to a task on the Swing event thread, status 4 carries the pass or fail result, and status
 * 5 carries an error such as an expired card. The session field holds a window that other code
 * reads and sets through the two static helpers.
 */
package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.swing.SwingUtilities;

import obtator.jutils.ErrorLog;

public class SecureCodeCardMessage extends TokenAuthMessage2 {
	public static final int typeId = 773;

	private int statusCode = 0;

	private String text;

	private byte[] data;

	private String errorText;

	private String result;

	private ModalWindow session;

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}

	public byte[] getData() {
		return data;
	}

	public String getErrorText() {
		return errorText;
	}

	public SecureCodeCardMessage() {
	}

	public SecureCodeCardMessage(int _typeId, String _text) {
		statusCode = _typeId;
		text = _text;
	}

	public int getTypeId() {
		return typeId;
	}

	public void reset() {
		statusCode = 0;
		text = null;
		data = null;
		errorText = null;
		result = null;
	}

	public String getText() {
		return text;
	}

	public String toString() {
		return encodeHeader();
	}

	public void parse(byte[] buf) {
		ByteArrayInputStream stream = new ByteArrayInputStream(buf);

		try {
			readInt(stream);
			readInt(stream);
			readInt(stream);
			statusCode = readInt(stream);
			text = readString(stream);
			data = readBytes(stream);
			errorText = readString(stream);
			result = readString(stream);
		} catch (Exception e) {
		}
	}

	public byte[] serialize() {
		ByteArrayOutputStream stream = new ByteArrayOutputStream(2000);

		try {
			writeInt(stream, 1);
			writeInt(stream, typeId);
			writeInt(stream, 1);
			writeInt(stream, statusCode);
			writeString(stream, text);
			writeBytes(stream, data);
			writeString(stream, errorText);
			writeString(stream, result);
		} catch (Exception e) {
		}

		return stream.toByteArray();
	}

	public void process(AuthSession session, AuthCallback channel,
			AuthContext callbacks) throws Exception {
		AuthMessage msg = null;
		String msgText = null;
		int typeId = statusCode;

		if (typeId == 2) {
			ErrorLog.log("Received CHALLENGE: "
					+ getData().length);

			// The context is paused here, before AuthResponseTask is queued to run later on the
			// Swing event thread.
			callbacks.pause();

			SwingUtilities.invokeLater(new AuthResponseTask(this, session,
					channel, callbacks));

			channel.send(msg);

			return;
		}

		if (typeId == 4) {
			ErrorLog.log("Received Result");
			String result_value = getResult();

			if ("PASSED".equals(result_value)) {
				ErrorLog.log("Passed token authentication.");
			} else {
				msgText = getErrorText();

				// Server error text wins when present. Otherwise only a FAILED result is reported,
				// as an incorrect code, and any other result without error text reports nothing.
				if (msgText != null && getErrorText().length() > 0) {
					channel.reportError(getErrorText());
				} else {
					msgText = "FAILED";

					if (msgText.equals(result_value)) {
						msgText = "Failed token authentication.";
						ErrorLog.log(msgText);
						channel.reportError("incorrect security code");
					}
				}
			}

			channel.send(msg);
			return;
		}

		if (typeId == 5) {
			ErrorLog.log("Received ERROR");
			String error_type = getResult();

			// Only EXPIRED is reported to the user; other error results are only logged as
			// received.
			if ("EXPIRED".equals(error_type)) {
				ErrorLog
						.log("Your secure code card has expired.");
				channel.reportError("secure code card has expired");
			}

			channel.send(msg);
			return;
		}

		ErrorLog.warn("Received unknown msg id "
				+ typeId);
		channel.send(msg);
	}

	static ModalWindow getSession(SecureCodeCardMessage message) {
		return message.session;
	}

	/**
	 * Returns the window it stored.
	 */
	static ModalWindow setSession(SecureCodeCardMessage message, ModalWindow session) {
		message.session = session;
		return session;
	}
}
