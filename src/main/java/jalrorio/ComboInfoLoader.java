package jalrorio;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.ErrorCodes;
import jfix.SecurityType;
import jsecdef.SecurityDefinition;

/**
 * The combo infos the program has received, by symbol, exchange and underlying, and the combo
 * contract made from a combo definition and its legs.
 */
public class ComboInfoLoader {
	private final Map<String, LegFilter> infos = new ConcurrentHashMap<String, LegFilter>();

	private static String key(String symbol, String exchange, String underlying) {
		return symbol + "|" + exchange + "|" + underlying;
	}

	public void store(String symbol, String exchange, String underlying, LegFilter info) {
		infos.put(key(symbol, exchange, underlying), info);
	}

	/** The stored combo info, or null when none was received. */
	public LegFilter load(String symbol, String exchange, String underlying) {
		return infos.get(key(symbol, exchange, underlying));
	}

	/** The combo contract of the definition with the given legs. */
	public ErrorCodes resolve(SecurityDefinition contract, LegBag legs) {
		ErrorCodes combo = new ErrorCodes();
		combo.setSecurityType(SecurityType.COMBO);
		if (contract != null) {
			combo.setSymbol(contract.getSymbol());
		}
		combo.setLegs(legs);
		return combo;
	}
}
