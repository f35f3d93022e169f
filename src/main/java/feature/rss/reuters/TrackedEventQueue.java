package feature.rss.reuters;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import feature.rss.ContractKey;

/**
 * The contracts a news page shows, each with the time of its newest headline (null if none yet).
 */
public class TrackedEventQueue {

	private final Map<ContractKey, Date> lastPublished = new LinkedHashMap<ContractKey, Date>();

	public synchronized Collection getContracts() {
		return lastPublished.keySet();
	}

	public synchronized Date getLastPublished(ContractKey contract) {
		return lastPublished.get(contract);
	}
}
