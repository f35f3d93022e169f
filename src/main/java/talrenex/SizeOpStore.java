package talrenex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The size operations of the trades, kept by trade id.
 */
public class SizeOpStore {
	private final Map<TradeId, ArrayList> entries = new HashMap<TradeId, ArrayList>();

	/** The trade's list of entries (an empty one kept for it the first time); changes to it stay. */
	public synchronized ArrayList getEntries(TradeId id) {
		ArrayList list = entries.get(id);
		if (list == null) {
			list = new ArrayList();
			entries.put(id, list);
		}
		return list;
	}
}
