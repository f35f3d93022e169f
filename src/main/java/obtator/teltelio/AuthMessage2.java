package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import obtator.jutils.ErrorLog;

/**
* An authentication message
*/
public class AuthMessage2 extends AuthMessage {
    public static final String TAG_M = "M";
    public static final String TAG_C = "C";
    public static final String TAG_S = "s";
    public static final String TAG_A = "A";
    public static final String TAG_B = "B";
    public static final String TAG_M1 = "M1";
    public static final String TAG_M2 = "M2";
    
    private static final int VERSION = 0x309;
    public static final int VERSION_CODE = 777;
    private static final String HEADER = "0001";
    private static final int MSG_CLIENT_PROOF = 5;
    private static final int MSG_AUTH_RESULT = 6;
    
    private int type = 0;
    private String userName;
    private String modulus;
    private String generator;
    private String clientNonce;
    private String salt;
    /**
    * A = g**a % n, hexadecimal
    */
    private String clientPublic;
    private String serverPublic;
    /**
    * A secure token generated from user name, password, generator, and modulus
    */
    private String clientProof;
    private String serverProof;
    private String authResult;
    /** Separator between user name and password when hashing */
    private static final byte SEPARATOR = 58;

    public String getModulus() {
        return modulus;
    }

    public String getGenerator() {
        return generator;
    }

    public String getSalt() {
        return salt;
    }

    public String getServerPublic() {
        return serverPublic;
    }

    public void setClientPublic(String p_hexClientPublic) {
        this.clientPublic = p_hexClientPublic;
    }

    public void setClientProof(String proof) {
        this.clientProof = proof;
    }

    /**
    * For deserialization
    */
    public AuthMessage2() {
    }

    /**
    * Constructs a message
    */
    public AuthMessage2(int p_type, String p_userName) {
        super();
        this.type = p_type;
        this.userName = p_userName;
    }

    @Override
    public int getTypeId() {
        return 777;
    }

    /**
    * Clears all fields.
    */
    @Override
    public void reset() {
        this.type = 0;
        this.userName = null;
        this.modulus = null;
        this.generator = null;
        this.clientNonce = null;
        this.salt = null;
        this.clientPublic = null;
        this.serverPublic = null;
        this.clientProof = null;
        this.serverProof = null;
        this.authResult = null;
    }

    /**
    * Obtains token string suitable for sending.
    */
    @Override
    public String toString() {
        return this.encodeHeader();
    }

    /**
    * Deserializes fields.
    */
    @Override
    public void parse(byte[] p_data) {
        ByteArrayInputStream out = new ByteArrayInputStream(p_data);

        try {
            AuthMessage2.readInt2(out);
            AuthMessage2.readInt2(out);
            AuthMessage2.readInt2(out);
            this.type = AuthMessage2.readInt2(out);
            this.userName = AuthMessage2.readString2(out);
            this.modulus = AuthMessage2.readString2(out);
            this.generator = AuthMessage2.readString2(out);
            this.clientNonce = AuthMessage2.readString2(out);
            this.salt = AuthMessage2.readString2(out);
            this.clientPublic = AuthMessage2.readString2(out);
            this.serverPublic = AuthMessage2.readString2(out);
            this.clientProof = AuthMessage2.readString2(out);
            this.serverProof = AuthMessage2.readString2(out);
            this.authResult = AuthMessage2.readString2(out);
        } catch (Exception e) {
            ;
        }

    }

    /**
    * Serializes for sending.
    */
    @Override
    public byte[] serialize() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(8000);

        try {
            AuthMessage2.writeInt2(out, 1);
            AuthMessage2.writeInt2(out, 777);
            AuthMessage2.writeInt2(out, 1);
            AuthMessage2.writeInt2(out, this.type);
            AuthMessage2.writeString2(out, this.userName);
            AuthMessage2.writeString2(out, this.modulus);
            AuthMessage2.writeString2(out, this.generator);
            AuthMessage2.writeString2(out, this.clientNonce);
            AuthMessage2.writeString2(out, this.salt);
            AuthMessage2.writeString2(out, this.clientPublic);
            AuthMessage2.writeString2(out, this.serverPublic);
            AuthMessage2.writeString2(out, this.clientProof);
            AuthMessage2.writeString2(out, this.serverProof);
            AuthMessage2.writeString2(out, this.authResult);
        } catch (Exception e) {
            ;
        }

        return out.toByteArray();
    }

    public static int readInt2(InputStream p_in) throws Exception {
        byte[] buf = new byte[4];
        p_in.read(buf, 0, 4);
        return AuthMessage2.bytesToInt2(buf);
    }

    public static void writeInt2(OutputStream p_out, int p_value) throws Exception {
        p_out.write(AuthMessage2.intToBytes2(p_value));
    }

    public static String readString2(InputStream p_in) throws Exception {
        byte[] buf = null;
        buf = new byte[4];
        p_in.read(buf, 0, 4);
        int len = AuthMessage2.bytesToInt2(buf);
        byte[] sbuf = new byte[len];
        p_in.read(sbuf, 0, len);
        String val = new String(sbuf, "US-ASCII");
        int nbb = len % 4;
        if (!AuthMessage.suppressed && nbb > 0) {
            p_in.read(buf, 0, 4 - nbb);
        }

        return val;
    }

    public static void writeString2(OutputStream p_out, String p_value) throws Exception {
        String value = p_value;
        if (!AuthMessage.suppressed) {
            if (p_value == null) {
                value = "";
            }
        }

        byte[] sbuf = value.getBytes("US-ASCII");
        p_out.write(AuthMessage2.intToBytes2(sbuf.length));
        p_out.write(sbuf);
        int nbb = sbuf.length % 4;
        if (!AuthMessage.suppressed && nbb <= 0) {
            ;
        } else {
            byte[] buf = null;
            buf = new byte[AuthMessage.suppressed ? nbb : 4];
            buf[0] = (byte) 0;
            buf[1] = (byte) 0;
            buf[2] = (byte) 0;
            buf[3] = (byte) 0;
            p_out.write(buf, 0, 4 - nbb);
        }

    }

    public static byte[] intToBytes2(int value) {
        byte[] buf = null;
        buf = new byte[4];
        buf[0] = (byte) (255 & value >> 24);
        buf[1] = (byte) (255 & value >> 16);
        buf[2] = (byte) (255 & value >> 8);
        buf[3] = (byte) (255 & value);
        return buf;
    }

    public static int bytesToInt2(byte[] p_buf) {
        int bval = ((p_buf[0] & 255) << 24) + ((p_buf[1] & 255) << 16) + ((p_buf[2] & 255) << 8) + (p_buf[3] & 255);
        return bval;
    }

    /**
    * Deserializes fields from pipe-separated text.
    */
    @Override
    public void setText(String p_text) {
        try {
            int index = 0;
            String[] items = p_text.split("\\|");
            index++;
            this.type = Integer.parseInt(items[index++]);
            if (!AuthMessage.suppressed) {
                if (this.type != 1) {
                    ;
                } else {
                    this.userName = items[index++];
                    return;
                }
            }

            if (!AuthMessage.suppressed) {
                if (this.type != 2) {
                    ;
                } else {
                    this.userName = items[index++];
                    this.modulus = items[index++];
                    this.generator = items[index++];
                    this.clientNonce = items[index++];
                    return;
                }
            }

            if (!AuthMessage.suppressed) {
                if (this.type != 3) {
                    ;
                } else {
                    this.userName = items[index++];
                    this.clientPublic = items[index++];
                    return;
                }
            }

            if (!AuthMessage.suppressed) {
                if (this.type != 4) {
                    ;
                } else {
                    this.userName = items[index++];
                    this.salt = items[index++];
                    this.serverPublic = items[index++];
                    return;
                }
            }

            if (!AuthMessage.suppressed) {
                if (this.type != 5) {
                    ;
                } else {
                    this.userName = items[index++];
                    this.clientProof = items[index++];
                    return;
                }
            }

            if (!AuthMessage.suppressed) {
                if (this.type != 6) {
                    ;
                } else {
                    this.userName = items[index++];
                    this.serverProof = items[index++];
                    this.authResult = items[index++];
                    return;
                }
            } else if (this.type == 1) {
                this.userName = items[index++];
                this.serverProof = items[index++];
                this.authResult = items[index++];
            }
        } catch (Exception e) {
            ;
        }

    }

    /**
    * Serializes fields to pipe-separated text.
    */
    @Override
    public String encodeHeader() {
        StringBuffer b = new StringBuffer();
        b.append("0001");
        b.append("|");

        try {
            b.append((new Integer(this.type)).toString());
            b.append("|");
            if (!AuthMessage.suppressed) {
                if (this.type != 1) {
                    ;
                } else {
                    b.append(this.userName);
                    b.append("|");
                    return b.toString();
                }
            }

            if (!AuthMessage.suppressed) {
                if (this.type != 2) {
                    ;
                } else {
                    b.append(this.userName);
                    b.append("|");
                    b.append(this.modulus);
                    b.append("|");
                    b.append(this.generator);
                    b.append("|");
                    b.append(this.clientNonce);
                    b.append("|");
                    return b.toString();
                }
            }

            if (!AuthMessage.suppressed) {
                if (this.type != 3) {
                    ;
                } else {
                    b.append(this.userName);
                    b.append("|");
                    b.append(this.clientPublic);
                    b.append("|");
                    return b.toString();
                }
            }

            if (!AuthMessage.suppressed) {
                if (this.type != 4) {
                    ;
                } else {
                    b.append(this.userName);
                    b.append("|");
                    b.append(this.salt);
                    b.append("|");
                    b.append(this.serverPublic);
                    b.append("|");
                    return b.toString();
                }
            }

            if (!AuthMessage.suppressed) {
                if (this.type != 5) {
                    ;
                } else {
                    b.append(this.userName);
                    b.append("|");
                    b.append(this.clientProof);
                    b.append("|");
                    return b.toString();
                }
            }

            if (!AuthMessage.suppressed) {
                if (this.type != 6) {
                    ;
                } else {
                    b.append(this.userName);
                    b.append("|");
                    b.append(this.serverProof);
                    b.append("|");
                    b.append(this.authResult);
                    b.append("|");
                    return b.toString();
                }
            } else if (this.type == 1) {
                b.append(this.userName);
                b.append("|");
                b.append(this.serverProof);
                b.append("|");
                b.append(this.authResult);
                b.append("|");
            }
        } catch (Exception e) {
            ;
        }

        return b.toString();
    }

    /**
    * Handles a received message and sends the reply.
    *
    * @param p_session content of session depends on message type
    */
    @Override
    public void process(AuthSession p_session, AuthCallback p_handler, AuthContext p_tracker) throws Exception {
        AuthMessage2 request = null;
        if (!AuthMessage.suppressed) {
            if (this.type != 2) {
                ;
            } else {
                ErrorLog.debug("Received AUTH_PARAMS");
                String hexModulus = this.getModulus();
                String hexGenerator = this.getGenerator();
                p_session.setPrime(new BigInteger(hexModulus, 16));
                p_session.setGenerator(new BigInteger(hexGenerator, 16));
                p_session.setClientPublic(new BigInteger(256, ByteUtils.RANDOM));
                p_session.setServerPublic(p_session.getGenerator().modPow(p_session.getClientPublic(), p_session.getPrime()));
                AuthMessage2 authMsg = new AuthMessage2(3, this.userName);
                authMsg.setClientPublic(p_session.getServerPublic().toString(16));
                request = authMsg;
                p_handler.send(request);
                return;
            }

            if (this.type != 4) {
                ;
            } else {
                ErrorLog.debug("Received SERVER_PARAMS");
                String hexServerPub = this.getServerPublic();
                String hexSalt = this.getSalt();
                p_session.setSharedSecret(new BigInteger(hexServerPub, 16));
                p_session.setSalt(new BigInteger(hexSalt, 16));
                MessageDigest digest = null;

                try {
                    digest = MessageDigest.getInstance("SHA-1");
                } catch (Exception e) {
                    ErrorLog.debug("Cannot create Hash function.");
                    throw new Exception("Cannot create Hash function.");
                }

                byte[] xBytes = hashPassword(ByteUtils.stripLeadingZeros(p_session.getSalt().toByteArray()), p_session.getUserName(), p_session.getPassword());
                BigInteger x = new BigInteger(1, xBytes);
                digest.update(ByteUtils.stripLeadingZeros(p_session.getServerPublic().toByteArray()));
                digest.update(ByteUtils.stripLeadingZeros(p_session.getSharedSecret().toByteArray()));
                byte[] uBytes = digest.digest();
                BigInteger u = new BigInteger(1, uBytes);
                BigInteger k = new BigInteger("3");
                BigInteger xi = p_session.getGenerator().modPow(x, p_session.getPrime());
                BigInteger S = p_session.getSharedSecret().subtract(k.multiply(xi)).modPow(p_session.getClientPublic().add(u.multiply(x)), p_session.getPrime());
                digest.update(ByteUtils.stripLeadingZeros(S.toByteArray()));
                byte[] Z = digest.digest();
                BigInteger M = new BigInteger(1, Z);
                p_session.setChallenge(M);
                byte[] ID = digest.digest(p_session.getUserName().getBytes("US-ASCII"));
                byte[] NBytes = digest.digest(ByteUtils.stripLeadingZeros(p_session.getPrime().toByteArray()));
                byte[] gBytes = digest.digest(ByteUtils.stripLeadingZeros(p_session.getGenerator().toByteArray()));
                byte[] NgBytes = xorBytes(NBytes, gBytes, NBytes.length);
                digest.update(NgBytes);
                digest.update(ID);
                digest.update(ByteUtils.stripLeadingZeros(p_session.getSalt().toByteArray()));
                digest.update(ByteUtils.stripLeadingZeros(p_session.getServerPublic().toByteArray()));
                digest.update(ByteUtils.stripLeadingZeros(p_session.getSharedSecret().toByteArray()));
                digest.update(ByteUtils.stripLeadingZeros(M.toByteArray()));

                byte[] calculatedBytes = digest.digest();

                BigInteger C = new BigInteger(1, calculatedBytes);
                // The proof the server must answer with: H(A, client proof, K).
                digest.update(ByteUtils.stripLeadingZeros(p_session.getServerPublic().toByteArray()));
                digest.update(ByteUtils.stripLeadingZeros(C.toByteArray()));
                digest.update(ByteUtils.stripLeadingZeros(M.toByteArray()));
                p_session.setVerifier(new BigInteger(1, digest.digest()));
                AuthMessage2 authMsg = new AuthMessage2(5, p_session.getUserName());
                authMsg.setClientProof(C.toString(16));
                request = authMsg;
                p_handler.send(request);
                return;
            }

            if (this.type == 6) {
                ErrorLog.debug("Received AUTH_RESULT");
                if ("PASSED".equals(this.authResult) && verifyServerProof(p_session, this.serverProof)) {
                    ErrorLog.debug("Passed pwd authentication.");
                    if (p_session.getState() != 5) {
                        if (p_session.getState() < 6) {
                            ;
                        } else if (p_session.getStep() == 0) {
                            p_session.setAuthenticated(true);
                        }
                    } else {
                        p_session.setAuthenticated(true);
                    }

                    if (p_session.getStep() == 0) {
                        p_session.setFinished(true);
                        request = null;
                    } else {
                        p_session.completeAuth(p_handler, p_tracker);
                    }
                } else {
                    p_session.setAuthenticated(false);
                    p_handler.finish();
                }

                p_handler.send(request);
                return;
            }
        } else if (this.type == 2) {
            ErrorLog.debug("Received AUTH_RESULT");
            p_handler.finish();
        }

        ErrorLog.info("Received unknown msg id " + this.type);
        p_handler.send(request);
    }

    private static boolean verifyServerProof(AuthSession p_session, String p_hexProof) {
        if (p_hexProof == null || p_hexProof.length() == 0) {
            return false;
        }
        byte[] expected = ByteUtils.stripLeadingZeros(p_session.getVerifier().toByteArray());
        byte[] received;
        try {
            received = ByteUtils.stripLeadingZeros(new BigInteger(p_hexProof, 16).toByteArray());
        } catch (NumberFormatException e) {
            return false;
        }
        return MessageDigest.isEqual(expected, received);
    }

    private static byte[] hashPassword(byte[] bArray, String p_userName, String p_password) throws Exception {
        byte[] a1 = p_userName.getBytes("US-ASCII");
        byte[] xBytes = p_password.getBytes("US-ASCII");
        return sha1Hash(bArray, a1, xBytes);
    }

    private static byte[] sha1Hash(byte[] p_prefix, byte[] p_a1, byte[] p_a2) throws Exception {
        byte colon = 58;
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        digest.update(p_a1, 0, p_a1.length);
        digest.update(colon);
        digest.update(p_a2, 0, p_a2.length);
        byte[] a1a2hash = digest.digest();
        digest.update(p_prefix, 0, p_prefix.length);
        digest.update(a1a2hash, 0, a1a2hash.length);
        return digest.digest();
    }

    private static final byte[] xorBytes(byte[] p_a, byte[] p_b, int p_length) {
        byte[] xored = new byte[p_length];

        for (int i = 0; i < p_length; ++i) {
            if (AuthMessage.suppressed) {
                break;
            }
            xored[i] = (byte) (p_a[i] ^ p_b[i]);
        }

        return xored;
    }
}
