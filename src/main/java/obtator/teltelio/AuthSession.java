/*
 * Per-login state that received messages read and update: the credentials, the step and mode
 * numbers set from the server's config, and big-integer values for the password exchange.
 * sendQuery chooses the first factor and calls startLogin, which sends a session-token or a
 * password message. Later factors go through continueLogin, which picks the message by step.
 * Handlers such as ConfigMessage.process set the step and modes here before they call
 * continueLogin, so those setters must run first.
 */
package obtator.teltelio;

import java.math.BigInteger;

import javax.swing.SwingUtilities;

import obtator.jclient.login.LoginClient;
import obtator.jclient.login.LoginCredentials;
import obtator.jutils.ErrorLog;

public class AuthSession {
	private final LoginCredentials login;

	/**
	 * Set by sendQuery from apSession.
	 */
	private int state = 0;

	private boolean authenticated = false;

	private boolean finished = false;

	/**
	 * Nonzero makes startLogin send a PasswordAuthMessage when tokenMode is zero.
	 */
	private int fallbackStep = 0;

	/**
	 * Selects continueLogin's branch: 3 secure code card, 4 security code prompt, 5 challenge, 6
	 * token.
	 */
	private int step = 0;

	/**
	 * Nonzero makes startLogin begin with a SessionTokenMessage.
	 */
	private int tokenMode = 0;

	private BigInteger prime = null;

	private BigInteger generator = null;

	private BigInteger clientPublic = null;

	private BigInteger serverPublic = null;

	private BigInteger sharedSecret = null;

	private BigInteger salt = null;

	private BigInteger challenge = null;

	/** The server proof that the password step expects in the server's AUTH_RESULT. */
	private BigInteger verifier = null;

	public BigInteger getPrime() {
		return prime;
	}

	public BigInteger getGenerator() {
		return generator;
	}

	public BigInteger getClientPublic() {
		return clientPublic;
	}

	public BigInteger getServerPublic() {
		return serverPublic;
	}

	public BigInteger getSharedSecret() {
		return sharedSecret;
	}

	public BigInteger getSalt() {
		return salt;
	}

	public BigInteger getChallenge() {
		return challenge;
	}

	public BigInteger getVerifier() {
		return verifier;
	}

	public String getUserName() {
		return login.getUserName();
	}

	public String getPassword() {
		return login.getPassword();
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}

	public int getStep() {
		return step;
	}

	public int getTokenMode() {
		return tokenMode;
	}

	public boolean isAuthenticated() {
		return authenticated;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setPrime(BigInteger prime) {
		this.prime = prime;
	}

	public void setGenerator(BigInteger generator) {
		this.generator = generator;
	}

	public void setClientPublic(BigInteger clientPublic) {
		this.clientPublic = clientPublic;
	}

	public void setServerPublic(BigInteger serverPublic) {
		this.serverPublic = serverPublic;
	}

	public void setSharedSecret(BigInteger sharedSecret) {
		this.sharedSecret = sharedSecret;
	}

	public void setSalt(BigInteger salt) {
		this.salt = salt;
	}

	public void setChallenge(BigInteger challenge) {
		this.challenge = challenge;
	}

	public void setVerifier(BigInteger verifier) {
		this.verifier = verifier;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setTokenMode(int tokenMode) {
		this.tokenMode = tokenMode;
	}

	public void setFallbackStep(int fallbackStep) {
		this.fallbackStep = fallbackStep;
	}

	public void setAuthenticated(boolean authenticated) {
		this.authenticated = authenticated;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public AuthSession(LoginCredentials login) {
		this.login = login;
	}

	/**
	 * A client that is already a LoginCredentials is used as it is; any other has its user name
	 * and password copied into new credentials.
	 */
	public AuthSession(LoginClient client) {
		this(client instanceof LoginCredentials ? (LoginCredentials) client
				: new LoginCredentials(client.getUserName(), client.getPassword()));
	}

	private BigInteger sessionKey = null;

	private BigInteger sessionToken = null;

	/**
	 * Password tokens until a setter changes it.
	 */
	private TokenType tokenType = TokenType.PWD;

	private boolean passed = false;

	private int apSession = 0;

	private int apSessionMode = 0;

	private int oldAp = 0;

	private int oldSession = 0;

	public BigInteger getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(BigInteger sessionKey) {
		this.sessionKey = sessionKey;
	}

	public void setSessionToken(BigInteger sessionToken) {
		this.sessionToken = sessionToken;
	}

	public TokenType getTokenType() {
		return tokenType;
	}

	public void setTokenType(TokenType tokenType) {
		this.tokenType = tokenType;
	}

	public boolean isPassed() {
		return passed;
	}

	public void setPassed(boolean passed) {
		this.passed = passed;
	}

	public void setApSession(int apSession) {
		this.apSession = apSession;
	}

	public void setApSessionMode(int apSessionMode) {
		this.apSessionMode = apSessionMode;
	}

	public void setOldAp(int oldAp) {
		this.oldAp = oldAp;
	}

	public void setOldSession(int oldSession) {
		this.oldSession = oldSession;
	}

	/**
	 * Starts a farm's authentication: with a session token when one is given (apSessionMode
	 * nonzero), else with the password.
	 */
	public void sendQuery(AuthCallback channel, AuthContext callbacks) throws Exception {
		// The branches set tokenMode and fallbackStep so that one of startLogin's first two cases
		// applies: a token gives tokenMode 1, otherwise fallbackStep is 1. The token also becomes
		// sessionKey.
		state = apSession;
		if (sessionToken != null && apSessionMode != 0) {
			sessionKey = sessionToken;
			tokenMode = 1;
			fallbackStep = 0;
		} else {
			tokenMode = 0;
			fallbackStep = 1;
		}
		step = 0;
		startLogin(channel, callbacks);
	}

	/** The password step passed and a second factor follows. */
	public void completeAuth(AuthCallback channel, AuthContext callbacks) throws Exception {
		continueLogin(channel, callbacks);
	}

	public void startLogin(AuthCallback channel, AuthContext callbacks)
			throws Exception {
		AuthMessage msg;
		// tokenMode is tested first, so a session token wins over the password fallback. With
		// suppressed set, both cases are skipped and the step decides.
		if (!AuthMessage.suppressed && tokenMode != 0) {
			msg = new SessionTokenMessage(1, getUserName());
			ErrorLog
					.log("Starting soft token Authentication");
		} else if (!AuthMessage.suppressed && fallbackStep != 0) {
			msg = new PasswordAuthMessage(1, getUserName());
			ErrorLog.log("Starting password Authentication");
		} else {
			ErrorLog.log("Starting Token Authentication");
			continueLogin(channel, callbacks);
			return;
		}

		channel.send(msg);
	}

	/**
	 * Steps 3, 5 and 6 each build one message for the user name and send it.
	 */
	public void continueLogin(AuthCallback channel, AuthContext callbacks)
			throws Exception {
		AuthMessage msg = null;
		if (step == 3) {
			msg = new SecureCodeCardMessage(1, getUserName());
		} else {
			if (step == 4) {
				// The context is paused before the prompt is queued, and SecurityCodePrompt
				// resumes it when it sends the code. invokeLater runs the dialog on the Swing
				// event thread. The return skips the send because the prompt sends its own
				// message.
				callbacks.pause();

				SwingUtilities.invokeLater(new SecurityCodePrompt(this,
						channel, callbacks));

				return;
			}

			if (step == 5) {
				msg = new ChallengeMessage(1, getUserName());
			} else if (step == 6) {
				ErrorLog.log("Starting IBTK.");
				msg = new TokenAuthMessage(1, getUserName());
			}
		}

		channel.send(msg);
	}
}
