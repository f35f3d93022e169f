package feature.company.issuer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The issuer fundamentals of the session by issuer id.
 */
public class IssuerCache {
	private final Map<String, IssuerFundamentals> records = new ConcurrentHashMap<String, IssuerFundamentals>();

	public IssuerFundamentals get(String issuerId) {
		return issuerId == null ? null : records.get(issuerId);
	}

	public void put(IssuerFundamentals rec) {
		records.put(rec.getIssuerId(), rec);
	}

	/** Marks the issuer as errored; its record stays in the cache with the error. */
	public void setError(String issuerId, String error) {
		if (issuerId == null) {
			return;
		}
		IssuerFundamentals rec = records.computeIfAbsent(issuerId, IssuerFundamentalsHelper::create);
		rec.setError(error);
		rec.fireChanged();
	}
}
