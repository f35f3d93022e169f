package trader.common.data;

import java.util.HashSet;
import jfix.SecurityType;

public class ExchangeEntry {
	public static final int LEADING_ENTRY = 0;

	public ExchangeEntry() {
	}

	public ExchangeEntry(String a0, String a1) {
	}

	public static <R> R parse(String a0) {
		return null;
	}

	public boolean isExcluded() {
		return false;
	}

	public <R> R getExchange() {
		return null;
	}

	public <R> R getCurrency() {
		return null;
	}

	public boolean needsLeadingEntry() {
		return false;
	}

	public boolean supports(HashSet a0, SecurityType a1) {
		return false;
	}
}
