package obtator.teltelio;

import java.io.Serializable;
import java.math.BigInteger;

import obtator.jutils.DebugFlags;
import obtator.jutils.ErrorLog;
import obtator.jutils.TextUtils;

/**
* Starts authentication according to the configuration received from the server.
*/
public abstract class AuthProtocol {
    protected static final int CONFIG_4 = 4;
    protected static final int CONFIG_8 = 8;
    protected static final int CONFIG_4_ALT = 4;
    public static final int PASSWORD_FLAG = 1;
    public static final int SOFT_TOKEN_FLAG = 16;
    public static final int TOKEN_FLAG = 256;

    /**
    * Splits the configuration into password, soft token and token parts and
    * dispatches them.
    */
    protected void startAuth(int version, int p_config, BigInteger p_username, AuthContext p_session, TokenType p_tokenType) {
        int pwdConfig = p_config / 1 & 15;
        int softTokenConfig = p_config / 16 & 15;
        int tokenConfig = p_config / 256 & 15;
        ErrorLog.info(TextUtils.concat(new Serializable[]{" NS_AUTH_START config=", p_config, " version=", version, " pwd=", pwdConfig, " soft=", softTokenConfig, " token=", tokenConfig,
            " initialTokenType=", p_tokenType
        }));
        if (!AuthMessage.suppressed) {
            if (TokenType.isPermanent(p_tokenType) && !TokenType.isPermanent(softTokenConfig)) {
                String err = TextUtils.concat(new Serializable[]{"Soft token=", softTokenConfig, " received instead of expected permanent for " + p_session.getConnectionName()});
                ErrorLog.error(err);
                this.reportError(err);
                return;
            }

            this.dispatchStart(version, pwdConfig, tokenConfig, softTokenConfig, p_username, p_session);
        }

        if (DebugFlags.enabled) {
            AuthMessage.suppressed = !AuthMessage.suppressed;
        }
    }

    protected void reportError(String p_error) {
        this.reportError(p_error, (Exception) null);
    }

    protected abstract void reportError(String p_error, Exception p_exception);

    protected abstract void dispatchStart(int p_version, int p_pwdConfig, int p_tokenConfig, int p_softTokenConfig, BigInteger p_username, AuthContext p_session);

    public static void main(String[] args) {
        int configx = 520;
        int pwd = configx / 1 & 15;
        int t1 = configx / 16 & 15;
        int t2 = configx / 256 & 15;
        ErrorLog.debug(TextUtils.concat(new Serializable[]{" config=", configx, " pwd=", pwd, " soft=", t1, ", token=", t2}));
    }
}
