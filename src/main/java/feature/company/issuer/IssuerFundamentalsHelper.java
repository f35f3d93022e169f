package feature.company.issuer;

import jutils.Logger;

/**
 * Makes issuer records and tells whether one can hold data.
 */
public final class IssuerFundamentalsHelper {
	private IssuerFundamentalsHelper() {
	}

	public static IssuerFundamentals create(String issuerId) {
		return new IssuerFundamentals(issuerId);
	}

	/** A record without an issuer id, or one the server reported an error for. */
	public static boolean isUnavailable(IssuerFundamentals rec) {
		return rec == null || Logger.isEmpty(rec.getIssuerId()) || rec.getError() != null;
	}
}
