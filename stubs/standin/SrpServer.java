// Stand-in for the broker's server: not part of the client. Server side of the password (SRP) exchange.
package standin;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Server half of the SRP exchange that obtator.teltelio.AuthMessage2 computes on the client, with
 * SHA-1, k = 3 and every big number hashed as its unsigned big-endian bytes:
 * x = H(s | H(I ":" P)), v = g^x, B = k v + g^b, u = H(A | B), S = (A v^u)^b, K = H(S),
 * M = H((H(N) xor H(g)) | H(I) | s | A | B | K). The verifier is computed from the stored password.
 */
public class SrpServer {
	/** 1024-bit safe prime of the SRP standard group, generator 2 */
	public static final BigInteger N = new BigInteger(
			"EEAF0AB9ADB38DD69C33F80AFA8FC5E86072618775FF3C0B9EA2314C9C256576D674DF7496EA81D3383B4813D692C6E0"
			+ "E0D5D8E250B98BE48E495C1D6089DAD15DC7D7B46154D6B6CE8EF4AD69B15D4982559B297BCF1885C529F566660E57EC"
			+ "68EDBC3C05726CC02FD4CBF4976EAA9AFD5138FE8376435B9FC61D2FC0EB06E3", 16);
	public static final BigInteger G = BigInteger.valueOf(2);
	private static final BigInteger K_MULT = BigInteger.valueOf(3);

	private static final SecureRandom RANDOM = new SecureRandom();

	private final String userName;
	private final BigInteger salt;
	private final BigInteger verifier;
	private final BigInteger b;
	private final BigInteger bPublic;
	private BigInteger aPublic;
	private BigInteger sessionKey;
	private BigInteger expectedProof;

	/**
	 * @param password the stored password, or null for a user that is not allowed: that user gets a
	 * random verifier, so the exchange runs to the end and fails at the proof.
	 */
	public SrpServer(String userName, String password) {
		this.userName = userName;
		salt = new BigInteger(64, RANDOM).setBit(63);
		BigInteger x = password == null ? new BigInteger(160, RANDOM) : new BigInteger(1, hashPassword(salt, userName, password));
		verifier = G.modPow(x, N);
		b = new BigInteger(256, RANDOM);
		bPublic = K_MULT.multiply(verifier).add(G.modPow(b, N)).mod(N);
	}

	public BigInteger getSalt() {
		return salt;
	}

	public BigInteger getServerPublic() {
		return bPublic;
	}

	public BigInteger getSessionKey() {
		return sessionKey;
	}

	/**
	 * Takes A; false when A mod N is zero, which the server must refuse.
	 */
	public boolean setClientPublic(BigInteger a) {
		if (a.mod(N).signum() == 0)
			return false;
		aPublic = a;
		BigInteger u = new BigInteger(1, sha1(bytes(aPublic), bytes(bPublic)));
		BigInteger s = aPublic.multiply(verifier.modPow(u, N)).modPow(b, N);
		sessionKey = new BigInteger(1, sha1(bytes(s)));
		byte[] hn = sha1(bytes(N));
		byte[] hg = sha1(bytes(G));
		byte[] ng = new byte[hn.length];
		for (int i = 0; i < hn.length; i++)
			ng[i] = (byte) (hn[i] ^ hg[i]);
		expectedProof = new BigInteger(1, sha1(ng, sha1(ascii(userName)), bytes(salt), bytes(aPublic), bytes(bPublic),
				bytes(sessionKey)));
		return true;
	}

	/**
	 * Checks the client proof, sent as hex.
	 */
	public boolean checkProof(String hexProof) {
		if (expectedProof == null || hexProof == null || hexProof.length() == 0)
			return false;
		try {
			return expectedProof.equals(new BigInteger(hexProof, 16));
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Server proof H(A | M | K); the client does not check it.
	 */
	public BigInteger getServerProof(String hexProof) {
		BigInteger m = hexProof == null || hexProof.length() == 0 ? BigInteger.ZERO : new BigInteger(hexProof, 16);
		return new BigInteger(1, sha1(bytes(aPublic), bytes(m), bytes(sessionKey)));
	}

	static byte[] hashPassword(BigInteger salt, String user, String password) {
		byte[] inner = sha1(ascii(user), new byte[] { 58 }, ascii(password));
		return sha1(bytes(salt), inner);
	}

	/**
	 * Unsigned big-endian bytes, without the sign byte: what the client's ByteUtils.stripLeadingZeros
	 * makes of BigInteger.toByteArray.
	 */
	static byte[] bytes(BigInteger value) {
		byte[] raw = value.toByteArray();
		if (raw.length < 2 || raw[0] != 0)
			return raw;
		int start = 1;
		while (start < raw.length - 1 && raw[start] == 0)
			start++;
		byte[] out = new byte[raw.length - start];
		System.arraycopy(raw, start, out, 0, out.length);
		return out;
	}

	static byte[] sha1(byte[]... parts) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			for (byte[] part : parts)
				digest.update(part);
			return digest.digest();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] ascii(String s) {
		try {
			return s.getBytes("US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
