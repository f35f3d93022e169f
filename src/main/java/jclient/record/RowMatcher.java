package jclient.record;

import jclient.ErrorCodes;
import jclient.QuoteRow;

/**
 * Whether a quote row shows the contract of a request.
 */
final class RowMatcher {
	private RowMatcher() {
	}

	static boolean matches(ErrorCodes request, QuoteRow row) {
		return request != null && row != null && row.getErrorCodes() == request;
	}
}
