package belvalio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.Contract2;

/**
 * What the rebalance window keeps for each account or group it showed (by key): the contracts the
 * user added (by contract id), the currency symbols and other rows added, the contracts locked
 * at their targets, and whether orders are made by themselves; and for the window, whether
 * rebalancing is on and currency positions are shown.
 */
public class RebalanceContent extends AbstractContent {

	private final Map<String, Set<Integer>> conids = new HashMap<String, Set<Integer>>();
	private final Map<String, Set<String>> symbols = new HashMap<String, Set<String>>();
	private final Map<String, Set<String>> rows = new HashMap<String, Set<String>>();
	private final Map<String, Set<Integer>> locked = new HashMap<String, Set<Integer>>();
	private final Set<String> autoRebalance = new HashSet<String>();
	private boolean rebalanceEnabled = true;
	private boolean fxPositions;
	private boolean keepRemovedRows;

	private static <T> Set<T> of(Map<String, Set<T>> map, String key) {
		Set<T> set = map.get(key);
		if (set == null) {
			set = new LinkedHashSet<T>();
			map.put(key, set);
		}
		return set;
	}

	public synchronized List<Integer> conids(String key) {
		return new ArrayList<Integer>(of(conids, key));
	}

	public synchronized void addConid(String key, int conid) {
		of(conids, key).add(Integer.valueOf(conid));
	}

	public synchronized void removeConid(String key, int conid) {
		of(conids, key).remove(Integer.valueOf(conid));
	}

	public synchronized boolean containsConid(String key, int conid) {
		return of(conids, key).contains(Integer.valueOf(conid));
	}

	public synchronized String[] symbols(String key) {
		Set<String> set = of(symbols, key);
		return set.toArray(new String[set.size()]);
	}

	public synchronized void addSymbol(String key, String symbol) {
		of(symbols, key).add(symbol);
	}

	public synchronized boolean containsRow(String key, String rowKey) {
		return of(rows, key).contains(rowKey) || of(symbols, key).contains(rowKey);
	}

	public synchronized void addRow(String key, String rowKey) {
		of(rows, key).add(rowKey);
	}

	public synchronized void removeRow(String key, String rowKey) {
		of(rows, key).remove(rowKey);
		of(symbols, key).remove(rowKey);
	}

	public synchronized boolean isLocked(Contract2 contract, String key) {
		return contract != null && of(locked, key).contains(Integer.valueOf(contract.conid()));
	}

	public synchronized void setLocked(Contract2 contract, String key, boolean lock) {
		if (lock) {
			of(locked, key).add(Integer.valueOf(contract.conid()));
		} else {
			of(locked, key).remove(Integer.valueOf(contract.conid()));
		}
	}

	public synchronized void setAutoRebalance(boolean auto, String key) {
		if (auto) {
			autoRebalance.add(key);
		} else {
			autoRebalance.remove(key);
		}
	}

	public synchronized boolean isAutoRebalance(String key) {
		return autoRebalance.contains(key);
	}

	public synchronized boolean isRebalanceEnabled() {
		return rebalanceEnabled;
	}

	public synchronized void setRebalanceEnabled(boolean enabled) {
		rebalanceEnabled = enabled;
	}

	/** Rebalancing is on for the window. */
	public boolean isActive() {
		return isRebalanceEnabled();
	}

	public synchronized boolean showFxPositions() {
		return fxPositions;
	}

	public synchronized void toggleFxPositions(String key) {
		fxPositions = !fxPositions;
	}

	public synchronized boolean keepsRemovedRows() {
		return keepRemovedRows;
	}

	/** Forgets what was kept for the account. */
	public synchronized void clear(String key) {
		conids.remove(key);
		symbols.remove(key);
		rows.remove(key);
		locked.remove(key);
		autoRebalance.remove(key);
	}
}
