/*
 * Server configuration message, type 770. After the 12-byte header come a status code, a text, the
 * fallback step, the step, the token mode and a server time, written and read in that order. On
 * status 2, process copies the three numbers into the AuthSession, then either starts the password
 * step or hands over to continueLogin.
 */
package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import obtator.jutils.ErrorLog;

public class ConfigMessage extends AuthMessage {
	public static final int typeId = 770;

	private int statusCode = 0;

	private String text;

	private int fallbackStep;

	private int step;

	private int tokenMode;

	private long serverTime;

	public ConfigMessage() {
	}

	/**
	 * The first argument is stored as the status code, not as the message type, which stays 770.
	 */
	public ConfigMessage(int _typeId, String _text) {
		statusCode = _typeId;
		text = _text;
	}

	public int getTypeId() {
		return typeId;
	}

	public void reset() {
		statusCode = 0;
		text = null;
		fallbackStep = 0;
		step = 0;
		tokenMode = 0;
		serverTime = 0L;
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
			// A text of length 3 takes 4 + 3 + 1 padding = 8 bytes before fallbackStep.
			text = readString(stream);
			fallbackStep = readInt(stream);
			step = readInt(stream);
			tokenMode = readInt(stream);
			serverTime = readLong(stream);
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
			writeInt(stream, fallbackStep);
			writeInt(stream, step);
			writeInt(stream, tokenMode);
			writeLong(stream, serverTime);
		} catch (Exception e) {
		}
		return stream.toByteArray();
	}

	public void process(AuthSession session, AuthCallback channel,
			AuthContext callbacks) throws Exception {
		AuthMessage msg = null;
		int typeId = statusCode;

		if (typeId == 2) {
			ErrorLog.log("Received Config");

			// These must be stored before the step check below and before continueLogin, which
			// both read them.
			session.setFallbackStep(fallbackStep);
			session.setStep(step);
			session.setTokenMode(tokenMode);

			// Step 0 means the password step comes next; any other step goes to continueLogin,
			// which reads the step just stored.
			if (session.getStep() == 0) {
				msg = new PasswordAuthMessage(1, session
						.getUserName());
				// The session keeps the client's own public value A under serverPublic (see
				// AuthMessage2's AUTH_PARAMS); before those params there is none, and step 1 goes
				// without it, as startLogin sends it, so the server answers with AUTH_PARAMS.
				if (session.getServerPublic() != null)
					((PasswordAuthMessage) msg)
							.setClientPublic(session.getServerPublic()
									.toString(16));
				channel.send(msg);
			} else
				session.continueLogin(channel, callbacks);
		} else {
			ErrorLog.warn("Received unknown msg id "
					+ typeId);
			channel.send(msg);
		}
	}
}
