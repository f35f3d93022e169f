/*
 * Runs the farm side of authentication for one FarmAuthConnection. Incoming messages reach
 * handleMessage, which answers challenge messages itself with MD5 and hands other messages to the
 * shared AuthSession, using FarmAuthListener as callback; the listener returns replies through
 * writeRaw. startFarmAuth parses the start string prepared by the connection and enters the base
 * class's startAuthentication, which leads to authenticateWithToken filling in and sending the
 * auth query. Errors reach the connection as authentication failures.
 */
package teltelio;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.StringTokenizer;

import jutils.Logger;

import obtator.teltelio.ApplyColumnsTask;
import obtator.teltelio.AuthCallback;
import obtator.teltelio.AuthContext;
import obtator.teltelio.AuthSession;
import obtator.teltelio.AuthenticatorBase;
import obtator.teltelio.ChallengeAnswer;
import obtator.teltelio.ChallengeMessage;
import obtator.teltelio.FarmMessage;
import obtator.teltelio.MdAuthMessage;
import obtator.teltelio.MessageCodec;
import obtator.teltelio.MessageParser;
import obtator.teltelio.SessionTokens;

/**
 * Market farm authentication.
 * This creates a proxy that forwards messages between the client connection
 * and the farm.
 */
public class FarmAuthenticator extends AuthenticatorBase {
	private final AuthConnection connection;
	private final MessageParser parser = new MessageParser();
	private final AuthCallback listener;

	/**
	 * One session for the life of this object; sendAuthQuery sets its fields before each query,
	 * and the listener reads its state to detect completion.
	 */
	private AuthSession authQuery;
	private final Integer sessionId;

	public Integer getSessionId() {
		return sessionId;
	}

	public FarmAuthenticator(AuthConnection farmLogon, Integer mobileSessionId) {
		super();
		listener = new FarmAuthListener(this);
		this.connection = farmLogon;
		authQuery = new AuthSession(connection.getClient());
		this.sessionId = mobileSessionId;
	}

	public void handleMessage(byte[] incomingMessage) {
		int msgType;
		final byte[] classIdBytes = new byte[4];
		// The first four bytes hold the class id, so callers must pass at least four bytes; onData
		// always passes eight or more.
		for (int i = 0; i < 4; i++) {
			classIdBytes[i] = incomingMessage[i];
		}

		msgType = MessageCodec.readInt(classIdBytes);
		Logger.debug("Received MD auth msg classid = " + msgType);
		// A message that parses as a ChallengeMessage is answered and the connection is told
		// authentication completed; a failed parse is silently dropped.
		if (msgType == 1691) {
			final ChallengeMessage msg = new ChallengeMessage();
			if (msg.parse(incomingMessage.length, incomingMessage, 0)) {
				sendChallengeAnswer(msg);
				connection.onAuthenticationCompleted();
			}
			return;
		} else if (msgType == 1693) {
			final MdAuthMessage msg = new MdAuthMessage();
			msg.parse(incomingMessage.length, incomingMessage, 4 + 4);
			if (msg.hasToken()) {
			}
			return;
		}

		// Any other class id goes through the generic parser and is processed against authQuery,
		// with exceptions logged rather than thrown.
		final FarmMessage msg = parser.parse(incomingMessage);
		try {
			msg.process(authQuery, listener, new ApplyColumnsTask(connection.getAuthParams().getColumns()));
		} catch (Exception e) {
			Logger.severe(e);
		}
	}

	private void sendChallengeAnswer(ChallengeMessage msg) {
		try {
			byte[] challenge;
			challenge = msg.getChallenge();
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// The key is the 16-byte MD5 of the password's default-charset bytes. It is XORed with
			// the first 16 challenge bytes, so the challenge must hold at least 16, and the MD5 of
			// that XOR is the answer. digest resets the instance, so it can be reused.
			final byte[] key = md5.digest(connection.getClient().getPassword().getBytes());
			final byte[] response = new byte[16];
			for (int i = 0; i < 16; i++) {
				response[i] = (byte) (challenge[i] ^ key[i]);
			}
			final byte[] challengeAnswer = md5.digest(response);

			final ChallengeAnswer ans = new ChallengeAnswer(challengeAnswer, msg.getChallengeId());

			// The answer is wrapped as class 1692 and sent through writeFixMessage, so it gets the
			// length-stamped header.
			final byte[] messageAsBytes = new MessageCodec(1692, ans.getPayload()).encode();
			connection.writeFixMessage(messageAsBytes);
		} catch (Exception e) {
			Logger.error("fail to send ChallengeAnswer", e);
		}
	}

	private void sendReply(FarmMessage reply) {
		try {
			connection.writeRaw(reply.toBytes());
		} catch (Exception e) {
			Logger.log("Failed to send XYZ message - " + e);
		}
	}

	public void startFarmAuth(String result) {
		// Expects at least three ';'-separated tokens, with the first and third numeric. For
		// example, "7;x;5" starts with message id 7 and session 5. Otherwise nextToken or parseInt
		// throws.
		StringTokenizer st = new StringTokenizer(result, ";");
		String startMessageId = st.nextToken();
		// second token is ignored
		st.nextToken();
		int startSession = Integer.parseInt(st.nextToken());
		startAuthentication(Integer.parseInt(startMessageId), startSession, null, new ApplyColumnsTask(connection.getAuthParams().getColumns()), connection.getTokenType());
	}

	@Override
	protected void authenticateWithToken(int apSession, int apSessionMode, int oldAp, int oldSession, BigInteger sessionToken, AuthContext authParams) {
		// The token comes from SessionTokens, not from the sessionToken argument. It is used only
		// when oldSession is nonzero and a token exists; otherwise a password query goes out with
		// mode 1 and the old session fields set to zero.
		BigInteger tokenToUse = SessionTokens.getSessionToken();
		if (oldSession != 0 && tokenToUse != null) {
			Logger.debug("authenticating to mkt farm with session token");
			sendAuthQuery(apSession, apSessionMode, oldAp, oldSession, tokenToUse, null, authParams);
		} else {
			Logger.debug("authenticating to mkt farm with pwd");
			sendAuthQuery(apSession, 1, 0, 0, null, null, authParams);
		}
	}

	private void sendAuthQuery(int apSession, int apSessionMode, int oldAp, int oldSession, BigInteger sessionToken, BigInteger secureLogonIp, AuthContext authParams) {
		try {
			// Fields are set on the shared authQuery before sendQuery, which receives only the
			// listener and the context; failures are logged, not reported to the connection.
			authQuery.setSessionToken(sessionToken);
			authQuery.setApSession(apSession);
			authQuery.setApSessionMode(apSessionMode);
			authQuery.setOldSession(oldSession);
			authQuery.setOldAp(oldAp);
			authQuery.sendQuery(listener, authParams);
		} catch (Exception e) {
			Logger.log("Failed to send AUTH_QUERY - " + e);
		}
	}

	@Override
	protected void onAuthError(String errMessage, Exception e) {
		// forward the failure to the main connection
		connection.onAuthenticationFailed(errMessage);
	}

	/**
	 * These static accessors let FarmAuthListener reach the private members of the instance it
	 * wraps.
	 */
	static void sendReply(FarmAuthenticator farm, FarmMessage reply) {
		farm.sendReply(reply);
	}

	static AuthSession getAuthQuery(FarmAuthenticator farm) {
		return farm.authQuery;
	}

	static AuthConnection getConnection(FarmAuthenticator farm) {
		return farm.connection;
	}
}
