/*
 * Drives the client login over the connection owned by an AuthenticationHost, in a mode taken from
 * the first field of the start message. In mode 0 it sends an authentication request, answers the
 * server's challenge with an MD5 proof built from the password, and reports the result packet. In
 * mode 1 each incoming payload goes to XyzCodec, and the decoded AuthMessage acts on the
 * AuthSession built in dispatchStart. onAuthStart must run first, because it sets authState, which
 * onMessage uses to route every later packet. Every outgoing packet passes through wrapPacket
 * before owner.send.
 */
package obtator.teltelio;

import java.awt.Component;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.StringTokenizer;

import obtator.iserver.ServerConnection;
import obtator.iserver.ServerSettings;
import obtator.jclient.login.LoginCredentials;
import obtator.jutils.ErrorLog;

public class AuthenticationHandler extends AuthProtocol
{

    public static BigInteger getPc()
    {
        return pc;
    }

    private ConnectionInfo getLogger()
    {
        return owner.getConnectionInfo();
    }

    private LoginCredentials getLoginSession()
    {
        return owner.getCredentials();
    }

    public AuthenticationHandler(AuthenticationHost n)
    {
        xyzCodec = new XyzCodec();
        listener = new HandlerAuthCallback(this);
        owner = n;
    }

    /**
     * When the server settings manage the pc, it is read from them; otherwise the static storedPc
     * is returned, which is null until setCurrentPc has stored a value.
     */
    public static BigInteger getCurrentPc()
    {
        ServerSettings serversettings = ServerConnection.current();
        if(!AuthMessage.suppressed)
        {
            if(!serversettings.isPcManaged())
                return storedPc;
            serversettings = ServerConnection.current();
        }
        return serversettings.getPc();
    }

    /**
     * Mirrors getCurrentPc: with AuthMessage.suppressed false, the value goes to the server
     * settings when they manage the pc, and to storedPc otherwise, never to both.
     */
    public void setCurrentPc(BigInteger biginteger)
    {
        boolean flag = AuthMessage.suppressed;
        ServerSettings serversettings = ServerConnection.current();
        if(!flag)
        {
            if(!serversettings.isPcManaged())
            {
                storedPc = biginteger;
                return;
            }
            serversettings = ServerConnection.current();
        }
        serversettings.setPc(biginteger);
        if(!flag)
            return;
        storedPc = biginteger;
    }

    /**
     * Always ends by storing the argument, null included. The warning is logged only when the old
     * and new values are both non-null and unequal. For example, with pc 5, setPc(7) warns, while
     * setPc(null) and setPc(5) do not.
     */
    public void setPc(BigInteger biginteger)
    {
        boolean flag = AuthMessage.suppressed;
        BigInteger biginteger1 = biginteger;
        if(!flag)
        {
            if(biginteger1 != null)
            {
                biginteger1 = pc;
                if(!flag)
                {
                    if(biginteger1 != null)
                    {
                        biginteger1 = biginteger;
                        if(!flag)
                        {
                            if(!biginteger1.equals(pc))
                                ErrorLog.warn((new StringBuilder("PC is being changed unexpectedly from [")).append(pc).append("] to [").append(biginteger).append("]").toString());
                            biginteger1 = biginteger;
                        }
                    } else
                    {
                        biginteger1 = biginteger;
                    }
                }
            } else
            {
                biginteger1 = biginteger;
            }
        }
        pc = biginteger1;
    }

    /**
     * s1 is a semicolon-separated list: mode, step, password expiry in milliseconds, and, from
     * version 8, the pc. s holds the version as a decimal integer. Missing trailing fields keep
     * their defaults.
     */
    public void onAuthStart(String s, String s1, AuthContext authcontext)
    {
        boolean flag = AuthMessage.suppressed;
        StringTokenizer stringtokenizer = new StringTokenizer(s1, ";");
        // authState is reset first, so an empty s1 selects mode 0.
        authState = 0;
        int i1 = stringtokenizer.hasMoreTokens() ? 1 : 0;
        if(!flag)
        {
            if(i1 != 0)
                authState = Integer.parseInt(stringtokenizer.nextToken());
            ErrorLog.log((new StringBuilder("Received NS_AUTH_START: ")).append(authState).toString());
            i1 = authState;
        }
        if(!flag)
        {
            if(i1 == 0)
            {
                // Mode 0 ends here. The rest of the exchange is driven by the packets that
                // handleAuthMessage receives.
                sendAuthenticationRequest();
                if(!flag)
                    return;
            }
            // For any non-zero mode, the step defaults to 1 unless the next token overrides it.
            i1 = 1;
        }
        int j1 = i1;
        int k1 = stringtokenizer.hasMoreTokens() ? 1 : 0;
        if(!flag)
        {
            if(k1 != 0)
                j1 = Integer.parseInt(stringtokenizer.nextToken());
            k1 = stringtokenizer.hasMoreTokens() ? 1 : 0;
        }
label0:
        {
            if(!flag)
            {
                if(k1 != 0)
                {
                    long l = Long.parseLong(stringtokenizer.nextToken());
                    // The expiry is converted to days, rounding up by adding one. For example,
                    // 259200000 ms is 3 whole days, giving 4, which is within the 14-day warning
                    // range. 1 ms gives 1 day.
                    long l1 = l / 0x5265c00L + 1L;
                    ErrorLog.log((new StringBuilder("pwd time to expiry ms: ")).append(l).append(" days: ").append(l1).toString());
                    k1 = l < 0L ? -1 : l == 0L ? 0 : 1;
                    if(!flag)
                    {
                        // A zero or negative expiry shows the expired dialog and skips the expiry
                        // warning entirely.
                        if(k1 <= 0)
                        {
                            PasswordDialog.showExpired((Component)null);
                            if(!flag)
                            {
                                k1 = Integer.parseInt(s);
                                break label0;
                            }
                        }
                        k1 = l1 < 14L ? -1 : l1 == 14L ? 0 : 1;
                    }
                    if(!flag)
                    {
                        if(k1 <= 0)
                            PasswordDialog.showExpiryWarning(l1, null);
                        // Whichever branch is taken, the version comes from s. A non-numeric s
                        // throws NumberFormatException out of this method.
                        k1 = Integer.parseInt(s);
                    }
                } else
                {
                    k1 = Integer.parseInt(s);
                }
            }
        }
        int i2 = k1;
        BigInteger biginteger = null;
        int i3 = i2;
label1:
        {
            StringTokenizer stringtokenizer1;
label2:
            {
                if(!flag)
                {
                    // Versions below 8 never read a pc token, even if one is present.
                    if(i3 < 8)
                        break label1;
                    stringtokenizer1 = stringtokenizer;
                    if(flag)
                        break label2;
                    i3 = stringtokenizer1.hasMoreTokens() ? 1 : 0;
                }
                if(i3 == 0)
                    break label1;
                stringtokenizer1 = stringtokenizer;
            }
            String s2 = stringtokenizer1.nextToken();
            // The pc token is decoded in base 10 through ByteUtils.parseBigInteger, with the
            // failure text built from the token.
            biginteger = ByteUtils.parseBigInteger(s2, 10, (new StringBuilder("Failed to decode pc:")).append(s2).toString());
        }
        BigInteger biginteger1 = biginteger;
        if(!flag)
        {
            // If no pc was parsed, the last value stored by setPc is used, which may itself be
            // null.
            if(biginteger1 == null)
            {
                biginteger1 = pc;
                biginteger = biginteger1;
            }
        } else
        {
            biginteger = biginteger1;
        }
        startAuth(i2, j1, biginteger, authcontext, owner.getAuthOptions());
    }

    /**
     * Routes on the authState set by the last onAuthStart. 0 goes to the class-id packet handling
     * and 1 to the codec messages. Any other value drops the packet silently.
     */
    public void onMessage(byte abyte0[], int i1)
        throws Exception
    {
        boolean flag = AuthMessage.suppressed;
        int j1 = authState;
        AuthenticationHandler authenticationhandler;
        if(!flag)
        {
            if(j1 == 0)
            {
                handleAuthMessage(abyte0, i1);
                if(!flag)
                    return;
            }
            authenticationhandler = this;
            if(flag)
            {
                authenticationhandler.handleXyzMessage(abyte0, i1);
                return;
            }
            j1 = authenticationhandler.authState;
        }
        if(j1 != 1)
            return;
        authenticationhandler = this;
        authenticationhandler.handleXyzMessage(abyte0, i1);
    }

    /**
     * Builds a fresh AuthSession on each call, replacing any earlier query. The BigInteger
     * argument becomes the verifier, while the challenge comes from getCurrentPc. Any exception is
     * reported through reportError instead of being thrown.
     */
    @Override
    protected void dispatchStart(int i1, int j1, int k1, int l1, BigInteger biginteger, AuthContext authcontext)
    {
        try
        {
            query = new AuthSession(getLoginSession());
            query.setState(i1);
            query.setVerifier(biginteger);
            query.setChallenge(getCurrentPc());
            query.setFallbackStep(j1);
            query.setStep(k1);
            query.setTokenMode(l1);
            query.startLogin(listener, authcontext);
        }
        catch(Exception exception)
        {
            reportFailure((new StringBuilder("Failed to send AUTH_QUERY - ")).append(exception).toString());
        }
    }

    private void sendAuthenticationRequest()
    {
        try
        {
            // The request carries only the user name from the host's LoginCredentials, sent under
            // class id 1690.
            AuthenticationRequestPacket authenticationrequestpacket = new AuthenticationRequestPacket(getLoginSession().getUserName());
            sendPacket((new AuthPacket(1690, authenticationrequestpacket.toBytes())).toBytes());
        }
        catch(Exception exception)
        {
            reportFailure((new StringBuilder("Failed to send AuthenticationRequest - ")).append(exception).toString());
        }
    }

    private void handleAuthMessage(byte abyte0[], int i1)
    {
        boolean flag = AuthMessage.suppressed;
        byte abyte1[] = new byte[4];
        int j1 = 0;
        // The class id follows the 8-byte packet header.
        while(true)
        {
            if(j1 < 4)
            {
                abyte1[j1] = abyte0[8 + j1];
                j1++;
                if(flag)
                    break;
                if(!flag)
                    continue;
            }
            // AuthPacket.decodeInt turns the four copied bytes into the class id used by the
            // switch. A message shorter than 12 bytes fails earlier, with
            // ArrayIndexOutOfBoundsException.
            j1 = AuthPacket.decodeInt(abyte1);
            break;
        }
label0:
        {
label1:
            {
                if(!flag)
                {
                    switch(j1)
                    {
                    case 1691:
                        ErrorLog.log("Received AUTH_CHALLENGE_PACKET");
                        break;

                    case 1693:
                        break label1;

                    default:
                        break label0;
                    }
                }
                ChallengePacket challengepacket = new ChallengePacket();
                if(!flag)
                {
                    // The challenge is parsed from offset 8, past the header. If parsing fails, no
                    // answer is sent and the failure is reported instead.
                    if(challengepacket.parse(i1, abyte0, 8))
                    {
                        sendChallengeAnswer(challengepacket);
                        if(!flag)
                            return;
                    }
                    reportFailure("Parsit() failed");
                }
                if(!flag)
                    return;
            }
            ErrorLog.log("Received AUTH_RES");
            ResultPacket resultpacket = new ResultPacket();
            resultpacket.parse(i1, abyte0, 8);
            if(!flag)
            {
                // On success, only the host is told. On failure, only the ConnectionInfo is
                // notified, and no error text is shown here.
                if(resultpacket.isSuccess())
                {
                    owner.onAuthenticationCompleted();
                    if(!flag)
                        return;
                }
                getLogger().onAuthenticationFailed();
            }
            if(!flag)
                return;
        }
        // Any class id other than 1691 or 1693 is shown to the user as an error, with the id
        // included.
        reportFailure((new StringBuilder("Received unknown class id ")).append(j1).toString());
    }

    private void sendChallengeAnswer(ChallengePacket challengepacket)
    {
        boolean flag = AuthMessage.suppressed;
        try
        {
            byte abyte0[] = challengepacket.getChallenge();
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset. Both the challenge and this 16-byte
            // MD5 digest must have at least 16 bytes for the loop below.
            byte abyte1[] = messagedigest.digest(getLoginSession().getPassword().getBytes());
            byte abyte2[] = new byte[16];
            int i1 = 0;
            // XOR the challenge with the password digest, then hash the result.
            while(i1 < 16)
            {
                abyte2[i1] = (byte)(abyte0[i1] ^ abyte1[i1]);
                i1++;
                if(flag)
                    return;
                if(flag)
                    break;
            }
            // The same MessageDigest can be reused because digest() resets it after the first
            // hash.
            byte abyte3[] = messagedigest.digest(abyte2);
            ChallengeAnswerPacket challengeanswerpacket = new ChallengeAnswerPacket(abyte3, challengepacket.getSessionId());
            // The answer pairs the second hash with the challenge's session id, under class id
            // 1692.
            sendPacket((new AuthPacket(1692, challengeanswerpacket.toBytes())).toBytes());
        }
        catch(Exception exception)
        {
            reportFailure((new StringBuilder("Failed to send challenge answer - ")).append(exception).toString());
        }
    }

    private void handleXyzMessage(byte abyte0[], int i1)
        throws Exception
    {
        boolean flag = AuthMessage.suppressed;
        // Drops the 8-byte header; i1 is the total length including that header. An i1 below 8
        // throws NegativeArraySizeException.
        byte abyte1[] = new byte[i1 - 8];
        int j1 = 0;
        int k1 = 8;
        while(j1 < abyte1.length)
        {
            abyte1[j1] = abyte0[k1];
            j1++;
            k1++;
            if(flag)
                break;
        }
        AuthMessage authmessage = xyzCodec.decode(abyte1);
        StringBuilder stringbuilder = (new StringBuilder()).append("processXYZMessage: ");
        AuthMessage authmessage1 = authmessage;
        Object obj;
        if(!flag)
        {
            if(authmessage1 == null)
            {
                obj = "n/a";
            } else
            {
                authmessage1 = authmessage;
                obj = authmessage1.getTypeId();
            }
        } else
        {
            obj = authmessage1.getTypeId();
        }
        StringBuilder stringbuilder1 = stringbuilder.append(obj);
        String s = " protocol version: ";
        if(!flag)
        {
            stringbuilder1 = stringbuilder1.append(s);
            // The log calls query.getState() the protocol version; it shows n/a until
            // dispatchStart has created a session.
            s = query != null ? (new StringBuilder("")).append(query.getState()).toString() : "n/a";
        }
        ErrorLog.log(stringbuilder1.append(s).toString());
        AuthMessage authmessage2 = authmessage;
label0:
        {
            if(!flag)
            {
                if(authmessage2 == null)
                    break label0;
                authmessage2 = authmessage;
            }
            // The message acts on the current query, which stays null until dispatchStart has run,
            // together with the shared callback and the host's environment.
            authmessage2.process(query, listener, owner.getEnvironment());
            if(!flag)
                return;
        }
        // An undecodable payload aborts authentication by throwing out of onMessage to its caller.
        throw new Exception("Unable to decode XYZ message, aborting authentication.");
    }

    private void sendXyzMessage(AuthMessage authmessage)
    {
        ErrorLog.log((new StringBuilder("sendXYZMessage: ")).append(authmessage.getTypeId()).toString());
        try
        {
            // The bytes from encode() are wrapped with the marker and length header before being
            // sent. Any failure is reported, not thrown.
            sendPacket(authmessage.encode());
        }
        catch(Exception exception)
        {
            reportFailure((new StringBuilder("Failed to send XYZ message - ")).append(exception).toString());
        }
    }

    private void reportFailure(String s)
    {
        reportError(s, null);
    }

    @Override
    protected void reportError(String s, Exception exception)
    {
        StringBuilder stringbuilder = new StringBuilder();
        String s1 = s;
        if(!AuthMessage.suppressed)
        {
            stringbuilder = stringbuilder.append(s1);
            // The exception text is appended after " - " only when an exception is given. The
            // combined text is always shown through ConnectionInfo.
            s1 = exception == null ? "" : (new StringBuilder(" - ")).append(exception).toString();
        }
        String s2 = stringbuilder.append(s1).toString();
        getLogger().showError(s2);
    }

    private void sendPacket(byte abyte0[])
        throws Exception
    {
        // Exceptions from owner.send propagate, so each caller decides how a failed send is
        // reported.
        byte abyte1[] = wrapPacket(abyte0);
        owner.send(abyte1);
    }

    // Prefixes the payload with the 4-byte marker and the 4-byte payload length.
    public static byte[] wrapPacket(byte abyte0[])
    {
        boolean flag = AuthMessage.suppressed;
        // Layout: marker at bytes 0-3, length at 4-7, payload from 8. A 5-byte payload gives a
        // 13-byte array with payload bytes 8 to 12. The length counts the payload only.
        int i1 = abyte0.length;
        byte abyte1[] = new byte[8 + i1];
        byte abyte2[] = {
            35, 37, 35, 37
        };
        int j1 = 0;
        byte abyte3[];
        while(true)
        {
            if(j1 < 4)
            {
                abyte3 = abyte1;
                if(flag)
                    break;
                abyte3[j1] = abyte2[j1];
                j1++;
                if(!flag)
                    continue;
            }
            // The length encoding comes from AuthPacket.encodeInt, the same class that decodes the
            // class id on receipt.
            abyte3 = AuthPacket.encodeInt(i1);
            break;
        }
        byte abyte4[] = abyte3;
        int k1 = 0;
        while(true)
        {
            if(k1 < 4)
            {
                abyte1[4 + k1] = abyte4[k1];
                k1++;
                if(flag)
                    break;
                if(!flag)
                    continue;
            }
            k1 = 0;
            break;
        }
        byte abyte5[];
        while(k1 < i1)
        {
            abyte5 = abyte1;
            if(flag)
                return abyte5;
            abyte5[8 + k1] = abyte0[k1];
            k1++;
            if(flag)
                break;
        }
        abyte5 = abyte1;
        return abyte5;
    }

    /**
     * These static helpers give other classes in the package access to private members and state.
     */
    static void sendMessageVia(AuthenticationHandler authenticationhandler, AuthMessage authmessage)
    {
        authenticationhandler.sendXyzMessage(authmessage);
    }

    static ConnectionInfo loggerOf(AuthenticationHandler authenticationhandler)
    {
        return authenticationhandler.getLogger();
    }

    static AuthSession queryOf(AuthenticationHandler authenticationhandler)
    {
        return authenticationhandler.query;
    }

    static AuthenticationHost ownerOf(AuthenticationHandler authenticationhandler)
    {
        return authenticationhandler.owner;
    }

    /**
     * Holds the pc used when the server settings do not manage it. It is shared by all handlers.
     */
    private static BigInteger storedPc;
    /**
     * Holds the last value passed to setPc. onAuthStart falls back to it when the start message
     * carries no pc.
     */
    private static BigInteger pc;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, the divisor used for the expiry in days.
     */
    private static final long DAY_MILLIS = 0x5265c00L;
    private static final int CLASS_AUTH_REQUEST = 1690;
    public static final int CLASS_AUTH_CHALLENGE = 1691;
    public static final int CLASS_AUTH_RESPONSE = 1692;
    public static final int CLASS_AUTH_RESULT = 1693;
    /**
     * An expiry of this many days or fewer shows the warning dialog.
     */
    private static final int EXPIRY_WARNING_DAYS = 14;
    private final AuthenticationHost owner;
    private XyzCodec xyzCodec;
    private final AuthCallback listener;
    /**
     * 0 selects class-id packets and 1 selects codec messages. It is rewritten by every
     * onAuthStart.
     */
    private int authState;
    private AuthSession query;

}
