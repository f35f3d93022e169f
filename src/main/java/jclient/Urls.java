package jclient;

import java.util.LinkedHashMap;
import java.util.Map;

public class Urls {
	// the misc. URLs of the server (tag 6321): "name=address" entries, ";" between them
	private final Map<String, String> miscUrls = new LinkedHashMap<String, String>();

	/** Takes over the server's misc. URLs (tag 6321), replacing the ones before. */
	public synchronized void setMiscUrls(String entries) {
		miscUrls.clear();
		for (String entry : entries.split(";")) {
			int eq = entry.indexOf('=');
			if (eq > 0) {
				miscUrls.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
			}
		}
	}

	/** The contract description address (the contract_description entry of tag 6321), or null. */
	public synchronized <R> R getContractDescriptionUrl() {
		return (R) miscUrls.get("contract_description");
	}

	/** The FX news address (the fx_news entry of tag 6321), or null. */
	public synchronized <R> R getFxNewsUrl() {
		return (R) miscUrls.get("fx_news");
	}

	/** The OIR news address (the oir_news entry of tag 6321), or null. */
	public synchronized <R> R getOirNewsUrl() {
		return (R) miscUrls.get("oir_news");
	}

	public synchronized String toString() {
		return miscUrls.toString();
	}
}
