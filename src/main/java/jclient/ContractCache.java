package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jfix.ConidExchangePair;
import jsecdef.SecurityDefinition;

/**
 * The contracts whose details the client has received, by contract id and exchange and by symbol,
 * type and exchange; and the contracts whose market data an order asked for.
 */
public class ContractCache {
	private final Map<String, ErrorCodes> byConid = new ConcurrentHashMap<String, ErrorCodes>();
	private final Map<String, ErrorCodes> bySymbol = new ConcurrentHashMap<String, ErrorCodes>();
	private final Map<Integer, ErrorCodes> subscribed = new ConcurrentHashMap<Integer, ErrorCodes>();

	private static String key(int conid, String exchange) {
		return conid + "@" + (exchange == null ? "" : exchange.toUpperCase());
	}

	private static String key(String symbol, jfix.SecurityType type, String exchange) {
		return (symbol == null ? "" : symbol.toUpperCase()) + "|" + type + "|" + (exchange == null ? "" : exchange.toUpperCase());
	}

	public ErrorCodes find(ConidExchangePair pair) {
		ErrorCodes found = byConid.get(key(pair.getConid(), pair.getExchange()));
		return found != null ? found : byConid.get(key(pair.getConid(), null));
	}

	public ErrorCodes find(ContractRequest request) {
		if (request.hasConid()) {
			ErrorCodes found = byConid.get(key(request.getConid(), request.getExchange()));
			if (found != null) {
				return found;
			}
		}
		ErrorCodes found = bySymbol.get(key(request.getSymbol(), request.getSecType(), request.getExchange()));
		// an order routed to another destination (IBDARK, a market) is for the same contract
		return found != null ? found : bySymbol.get(key(request.getSymbol(), request.getSecType(), null));
	}

	/** The contract of the definition, kept under its id and exchange and its symbol. */
	public ErrorCodes store(SecurityDefinition def) {
		ErrorCodes contract = new ErrorCodes();
		contract.setDefinition(def);
		contract.setSymbol(def.getSymbol());
		contract.setSecurityType(def.getSecType());
		byConid.put(key(def.getConid(), def.getExchange()), contract);
		byConid.put(key(def.getConid(), null), contract);
		bySymbol.put(key(def.getSymbol(), def.getSecType(), def.getExchange()), contract);
		bySymbol.put(key(def.getSymbol(), def.getSecType(), null), contract);
		return contract;
	}

	/** Asks for the market data of the stored contract with the id; true when it was not asked for yet. */
	public boolean subscribe(int conid) {
		ErrorCodes contract = byConid.get(key(conid, null));
		if (contract == null || subscribed.containsKey(conid)) {
			return false;
		}
		subscribed.put(conid, contract);
		ClientApplication.getInstance().subscribe(new ErrorCodes[] { contract });
		return true;
	}

	/** The stored contract with the id, or null (the risk feed's name). */
	public ErrorCodes lookup(int conid) {
		return findContract(conid);
	}

	/** The stored contract of the definition; a definition not stored yet is stored. */
	public ErrorCodes lookup(SecurityDefinition def) {
		ErrorCodes found = byConid.get(key(def.getConid(), def.getExchange()));
		return found != null ? found : store(def);
	}

	/** The stored contract with the id, or null (the portfolio analysis' name). */
	public ErrorCodes getContract(int conid) {
		return findContract(conid);
	}

	/** The stored contract with the id, or null. */
	public ErrorCodes findContract(int conid) {
		return byConid.get(key(conid, null));
	}

	/** The listener gets the contract with the id: the stored one at once, else the server's. */
	public void requestContract(int conid, jfix.SecurityType type, trader.common.data.ContractListener listener) {
		ErrorCodes known = findContract(conid);
		if (known != null) {
			listener.onContract(known);
			return;
		}
		jfix.ContractSpec spec = new jfix.ContractSpec();
		spec.setConid(conid);
		spec.setSecType(type);
		ClientApplication.getInstance().getSecDefRequester().request(spec, new trader.common.data.SecDefProcessor(null,
				contracts -> listener.onContract(contracts[0]), () -> jutils.Logger.warn("No contract " + conid)));
	}
}
