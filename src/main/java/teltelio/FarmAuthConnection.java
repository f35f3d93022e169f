package teltelio;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicInteger;

import jconnection.service.ServiceDescriptor;
import jconnection.service.ServiceType;

import jfix.FixConfig;
import jfix.FixMessage;
import jfix.FixProtocol;

import jutils.Logger;

import pennyoption.LogonMessage;

import obtator.teltelio.AuthContext;
import obtator.teltelio.SessionTokens;
import obtator.teltelio.TokenType;
import obtator.jclient.login.LoginClient;

public class FarmAuthConnection implements AuthConnection {
	private final ServiceDescriptor service;
	private final ServiceType serviceType;
	private final LoginClient client;
	private final AuthHandler authHandler;
	private final OutputStream output;
	private final String username;
	private final AuthContext authParams;
	private final FarmAuthenticator farmAuth;
	/**
	 * Collects the chunks passed to onData; a chunk that would push bufferLength past this
	 * capacity is discarded whole.
	 */
	private final byte[] buffer = new byte[8 * 1012];
	private int bufferLength = 0;
	/**
	 * Compared with each answer's id in handleAuthAnswer, and passed along with auth data
	 * forwarded to the handler.
	 */
	private Integer mobileSessionId;
	private static final int LENGTH_DIGITS = 4;
	private static final int MIN_MESSAGE_LENGTH = 8;

	private static final String CLIENT_AUTH_TYPE = "c";
	private static final String FARM_AUTH_TYPE = "xyz";

	/**
	 * Static, so every connection in the process draws from one counter; the first logon encodes
	 * id 1.
	 */
	private static final AtomicInteger nextMessageId = new AtomicInteger();

	public FarmAuthConnection(LoginClient client, ServiceDescriptor service, ServiceType serviceType, OutputStream output, AuthHandler authHandler, String username, AuthContext authParams, Integer mobileSessionId) {
		this.client = client;
		this.service = service;
		this.serviceType = serviceType;
		this.output = output;
		this.authHandler = authHandler;
		this.username = username;
		this.farmAuth = new FarmAuthenticator(this, mobileSessionId);
		this.authParams = authParams;
		this.mobileSessionId = mobileSessionId;
	}

	@Override
	public void sendLogon(long value) {
		// The context is reset and restarted with the given time before the logon goes out.
		authParams.reset();
		authParams.setTime(value);
		authParams.start();

		String service_locations = authHandler != null ? authHandler.getServiceLocations(serviceType) : null;
		String oem_id = authHandler != null ? authHandler.getOemId() : null;
		TokenType token_type = getTokenType();

		// An empty or missing location list from the handler falls back to
		// FixConfig.DEFAULT_LOCATIONS.
		service_locations = Logger.isEmpty(service_locations) ? FixConfig.DEFAULT_LOCATIONS : service_locations;
		write(new LogonMessage(client.getUserId(), service.getId(), service_locations, username, oem_id, token_type).encode(nextMessageId.incrementAndGet()));
	}

	public TokenType getTokenType() {
		if (authHandler != null) {
			return authHandler.getTokenType();
		} else {
			// Without a handler, the choice rests on whether SessionTokens holds a token: no token
			// gives PWD, a token gives SOFT.
			return SessionTokens.getSessionToken() == null ? TokenType.PWD : TokenType.SOFT;
		}
	}

	public void write(String string) {
		try {
			// Uses the platform default charset; failures are logged and not thrown, so callers
			// such as sendLogon never see them.
			output.write(string.getBytes());
		} catch (IOException e) {
			Logger.error(e);
		} catch (Exception e) {
			Logger.severe(e);
		}
	}

	/**
	 * Asks the auth handler whether a session token can be used;
	 * false when there is no auth handler.
	 */
	private boolean canUseSessionToken() {
		boolean canUseSessionToken = false;
		if (authHandler != null) {
			canUseSessionToken = authHandler.canUseSessionToken();
		}
		return canUseSessionToken;
	}

	@Override
	public synchronized void onData(int clen, byte[] chunk, String classId) {
		// xfer all new data to internal buffer
		int countUsed = 0;
		// Rejects a null chunk, a length outside the chunk, or a chunk that would overflow the
		// buffer, and leaves the bytes already buffered in place.
		if (chunk == null || clen < 0 || clen > chunk.length || clen > buffer.length - bufferLength) {
			Logger.warn("Discarding auth data chunk of length " + clen + ", buffered: " + bufferLength + ", capacity: " + buffer.length);
			return;
		}
		for (int i = 0; i < clen; i++) {
			buffer[bufferLength++] = chunk[i];
		}
		// wait until we can peek at the message header
		if (bufferLength < MIN_MESSAGE_LENGTH) {
			return;
		}
		// count the number of bytes we use
		countUsed = bufferLength;

		byte[] msg = new byte[countUsed];
		System.arraycopy(buffer, 0, msg, 0, countUsed);
		// we have a complete message, report it
		if (classId.equals("S")) {
			final String params = new String(msg);
			Logger.debug("processing 35=S message - NSAuthorizationStart. params=" + params);
			String result = removeSecondToken(params);
			if (canUseSessionToken() && authHandler.handlesAuthStart()) {
				authHandler.forwardAuthStart(service.getId(), result, mobileSessionId);
			} else {
				farmAuth.startFarmAuth(result);
			}
		} else {
			if (canUseSessionToken()) {
				authHandler.forwardAuthData(service.getId(), msg, mobileSessionId);
			} else {
				farmAuth.handleMessage(msg);
			}
		}
		// we are left with an incomplete message
		bufferLength -= countUsed;

		// does the buffer contain the rest of the message?
		if (bufferLength > 0) {
			// yes, copy the bytes from after the current message
			// in the buffer to the beginning of the buffer
			for (int j = 0; j < bufferLength; j++) {
				buffer[j] = buffer[countUsed + j];
			}
		}
	}

	/**
	 * Drops the second ';'-separated token and keeps the first. Example: "7;abc;x;5" gives the
	 * search string ";abc;", found at 1, leaving "x;5", so the result is "7;x;5". With fewer than
	 * two tokens, nextToken throws NoSuchElementException.
	 */
	private String removeSecondToken(String params) {
		StringTokenizer st = new StringTokenizer(params, ";");
		String startMessageId = st.nextToken();
		String secondToken = st.nextToken();
		String result = null;
		secondToken = ";" + secondToken + ";";
		int index = params.indexOf(secondToken);
		if (index >= 0) {
			result = params.substring(index + secondToken.length());
			result = startMessageId + ";" + result;

		} else {
			result = params; // no reason to fail here
		}
		return result;
	}

	@Override
	public void handleAuthAnswer(AuthMessage msg) {
		// verify mobileSessionId is valid
		if (!Logger.isNull(mobileSessionId)) {
			if (!Logger.isNull(msg.getMobileSessionId())) {
				if (!msg.getMobileSessionId().equals(mobileSessionId)) {
					Logger.log("Discarding outdated client auth message [service: " + msg.getService() + ", mobileSessionId: " + msg.getMobileSessionId()
							+ "] expected mobileSessionId: " + mobileSessionId);
					return;
				}
			}
		}
		try {
			// Type "c" goes through writeFixMessage and "xyz" through writeRaw, both matched
			// ignoring case; any other type is only logged.
			if (CLIENT_AUTH_TYPE.equalsIgnoreCase(msg.getAuthType())) {
				writeFixMessage(msg.getPayload());
			} else if (FARM_AUTH_TYPE.equalsIgnoreCase(msg.getAuthType())) {
				writeRaw(msg.getPayload());
			} else {
				Logger.warn("Unexpected auth params:" + msg.getAuthType());
			}
		} catch (Exception e) {
			// EOF and socket errors are logged at info level, and anything else at error level;
			// nothing is rethrown.
			boolean isProblem = e instanceof EOFException || e instanceof SocketException;
			if (!isProblem) {
				Logger.error("fail to forward auth answer", e);
			} else {
				Logger.info("fail to forward auth answer", e);
			}
		}
	}

	public LoginClient getClient() {
		return client;
	}

	public void writeFixMessage(byte[] payloadBytes) throws IOException {
		// The payload passes through SessionTokens.decode before its length is measured, so the
		// stamped length covers the decoded bytes.
		payloadBytes = SessionTokens.decode(payloadBytes);
		StringBuffer header = new StringBuffer();
		header.append("8=1").append(FixProtocol.SEPARATOR);
		header.append("9=0000").append(FixProtocol.SEPARATOR);
		// Marks where the body starts; the 9= value counts every byte after this point, header
		// fields and payload alike.
		int headerWithoutLengthSize = header.length();
		header.append("35=").append("y").append(FixProtocol.SEPARATOR);
		header.append("50=").append(client.getUserId()).append(FixProtocol.SEPARATOR);

		// Example: user id "u1" with a 100-byte payload gives 5 bytes for 35=y and 6 for 50=u1,
		// with one-character separators, plus 100, so 111, which is padded to "0111".
		String finalLength = Integer.toString(header.length() - headerWithoutLengthSize + payloadBytes.length);
		int extraSpace = LENGTH_DIGITS - finalLength.length();
		StringBuffer temp = new StringBuffer();
		for (int i = 0; i < extraSpace; i++) {
			temp.append('0');
		}
		temp.append(finalLength);
		// Offsets 6 to 10 line up with the 0000 placeholder only when SEPARATOR is one character.
		// A length of five or more digits gets no padding and replaces the four zeros with more
		// digits.
		header.replace(6, 10, temp.toString());

		String headerString = header.toString();
		output.write(headerString.getBytes());
		output.write(payloadBytes, 0, payloadBytes.length);
	}

	public void writeRaw(byte[] payloadBytes) throws IOException {
		FixMessage fix = new FixMessage(payloadBytes);
		output.write(fix.toBytes());
	}

	/**
	 * Does nothing; both the challenge path in FarmAuthenticator and FarmAuthListener call it.
	 */
	public void onAuthenticationCompleted() {
	}

	public void onIncorrectPassword() {
		String message = "Incorrect password when authenticating to " + service;
		Logger.log(message);
	}

	public void onAuthenticationFailed(String message) {
		String msg = "Failed authenticate to " + service + " err:" + message;
		Logger.log(msg);
	}

	public AuthContext getAuthParams() {
		return authParams;
	}
}
