package trader.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

import jclient.ErrorCodes;

import jfix.ConidExchangePair;

/**
 * The contracts the client knows by conid (those made from the server's definitions), and
 * lookups of conid and exchange pairs among them.
 */
public class ContractDetailsLoader {

	/** Receives the contracts of a lookup, in the order of the pairs; unknown pairs are left out. */
	public interface Listener {
		void onContracts(List<ErrorCodes> contracts);
	}

	private static final ContractDetailsLoader INSTANCE = new ContractDetailsLoader();
	private static final Map<Integer, ErrorCodes> KNOWN = new ConcurrentHashMap<Integer, ErrorCodes>();

	public static ContractDetailsLoader getInstance() {
		return INSTANCE;
	}

	public static void remember(ErrorCodes contract) {
		if (contract != null && contract.getConid() != 0) {
			KNOWN.put(Integer.valueOf(contract.getConid()), contract);
		}
	}

	/** The known contract of the pair, or an undefined contract. */
	/** A known contract of the symbol, or null. */
	public static ErrorCodes findSymbol(String symbol) {
		for (ErrorCodes contract : KNOWN.values()) {
			if (symbol != null && symbol.equals(contract.getSymbol()))
				return contract;
		}
		return null;
	}

	public ErrorCodes find(ConidExchangePair pair) {
		ErrorCodes contract = pair == null ? null : KNOWN.get(Integer.valueOf(pair.getConid()));
		return contract != null ? contract : ErrorCodes.EMPTY;
	}

	/**
	 * The contracts of the pairs go to the listener on the event thread (at once when now is true
	 * and this is the event thread).
	 */
	public static void request(List<ConidExchangePair> pairs, boolean now, final Listener listener) {
		final List<ErrorCodes> found = new ArrayList<ErrorCodes>();
		for (ConidExchangePair pair : pairs) {
			ErrorCodes contract = KNOWN.get(Integer.valueOf(pair.getConid()));
			if (contract != null) {
				found.add(contract);
			}
		}
		if (now && SwingUtilities.isEventDispatchThread()) {
			listener.onContracts(found);
		} else {
			SwingUtilities.invokeLater(() -> listener.onContracts(found));
		}
	}
}
