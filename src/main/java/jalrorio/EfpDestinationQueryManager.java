/*
 * Finds and caches the exchange destinations for EFP combos, keyed by the symbol and conid of the
 * combo's first STK leg. requestDestinations answers non-EFP combos, and combos without a stock
 * leg, with an empty set. If a set for the key is already stored it answers from that; otherwise
 * it asks the security definition service and passes a DestinationFetchCallback.
 * collectDestinations walks the returned definitions recursively and keeps only SMART, BEST, IBEFP
 * and ONE destinations of the matching contract. The synchronized maps, sendDestinationRequests
 * and toNames can be reached from other classes in the package through static accessors.
 */
package jalrorio;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.ContractRequest;

/**
 * Manages EFP destination query.
 */
public class EfpDestinationQueryManager {
	/**
	 * Maps each EfpKey to its set of Destination objects; reads also lock on the map itself.
	 */
	private final Map setsByKey = Collections.synchronizedMap(new HashMap());
	/**
	 * Maps a CountKey of conid, exchange and currency to an Integer count, which getCount reads.
	 */
	private final Map countsByKey = Collections.synchronizedMap(new HashMap());
	/**
	 * Only destinations whose names are in this list are collected.
	 */
	private static final List smartTypes = Arrays.asList(new String[] {"SMART", "BEST", "IBEFP", "ONE"});
	private static final String logPrefix = "EFPEdestinationQueryMgr.";

    private static jclient.ClientApplication client()
    {
        return jclient.ClientApplication.instance();
    }
	/**
	 * Request destinations.
	 * @param cb The combo object
	 * @param callback The destination call back.
	 */
	public void requestDestinations(jclient.ErrorCodes cb, DestinationCallback callback) {
		if(!cb.isEfp()) {
			callback.onDestinations(Collections.emptySet());
			return;
		}

		EfpKey key = efpKeyOf(cb);
		if(key != null) {
			fetchDestinations(key, callback);
		} else {
			callback.onDestinations(Collections.emptySet());
			jutils.Logger.warning(logPrefix + "EFP doesn't contain STK leg.");
		}
	}

	public Collection destinationsFor(jclient.ErrorCodes cb) {
		if(!cb.isEfp())
			return Collections.emptySet();

		// If the key is unknown, or the combo has no stock leg so the key is null, the lookup
		// gives null and toNames turns that into an empty set.
		Set result = (Set) setsByKey.get(efpKeyOf(cb));
		return toNames(result);
	}

	public Integer getCount(jclient.ErrorCodes cb, String exchange) {
		CountKey key = new CountKey(cb.getConid(), exchange, cb.getCurrency());
		Integer value = Integer.valueOf(Integer.MAX_VALUE);
		synchronized (countsByKey) {
			// A conid, exchange and currency with no stored count give null.
			value = (Integer) countsByKey.get(key);
		}

		return value;
	}

	private static EfpKey efpKeyOf(jclient.ErrorCodes cb) {
		EfpKey result = null;

		LegBag bag = cb.getLegBag();
		// Only the first STK leg counts; if there is none the key is null.
		for (ComboLeg rec : (Iterable<ComboLeg>) bag) {
			if (jfix.SecurityType.STK.equals(rec.getSecurityType())) {
				result = new EfpKey(rec.getSymbol(), rec.getConid());
				break;
			}
		}

		return result;
	}

	private void fetchDestinations(EfpKey key, DestinationCallback callback) {
		Set requestors = null;

		synchronized (setsByKey) {
			requestors = (Set) setsByKey.get(key);
		}

		// When a set is already stored, the caller is answered at once and no new request is made.
		if(requestors != null) {
			callback.onDestinations(toNames(requestors));
			return;
		}

        // Otherwise the definitions for the key's symbol are requested, and the fetch callback
        // holds this manager, the caller's callback and the key.
        client().getSecDefService()
			.requestDefinitions(EfpKey.symbolOf(key), new DestinationFetchCallback(this, callback, key));

	}


	private static void collectDestinations(jfix.ContractDefinition[] defs, EfpKey key, Set requestors) {
		// Continue if needed.
		if(!requestors.isEmpty())
			return;

		for(jfix.ContractDefinition def : defs) {
			boolean bLegContractCompatible = jutils.Logger.equalsSafe(def.getSymbol(), EfpKey.symbolOf(key));
			if(bLegContractCompatible) {
				// Symbol and conid matched
				bLegContractCompatible = def.getConid() == EfpKey.conidOf(key);
				if(bLegContractCompatible) {
					for (trader.common.data.Destination req : (Iterable<trader.common.data.Destination>) new trader.common.data.ExchangeList(def.getExchanges())) {
						boolean isTwsSmart = smartTypes.contains(req.getName());
						if(isTwsSmart)
							requestors.add(req);
					}
					return;
				}
			}

			// Search the nested definitions only while no candidates found
			if(requestors.isEmpty() && def.hasLegs()) {
				collectDestinations(def.getLegGroup().getDefinitions(), key, requestors);
			}
		}
	}

	static void collectFromLegs(jfix.ContractDefinition[] legs, EfpKey key, Set requestors) {
		collectDestinations(legs, key, requestors);
	}

	
	/**
	 * Every path returns a new HashSet of names, empty for a null input, and every smart
	 * destination is reported as SMART.
	 */
	private static Set toNames(Set requestors) {
		Set result = new HashSet();

		if(requestors == null)
			return result;

		for (trader.common.data.Destination req : (Set<trader.common.data.Destination>) requestors) {
			String name = req.isSmart() ? "SMART" : req.getName();
			result.add(name);
		}

		return result;
	}

	private void sendDestinationRequests(String symbol, Set requestors) {
		// Each destination is subscribed for the symbol. A smart one uses a request built from its
		// id; any other uses an EFP ContractRequest for its name.
		Iterator iter = requestors.iterator();
		while(iter.hasNext()) {
			trader.common.data.Destination req = (trader.common.data.Destination) iter.next();

			ContractRequest contractRequest = 
				new ContractRequest(symbol, req.getName(), jfix.SecurityType.EFP, 0);

			contractRequest.setId(req.getId());

			DestinationAddCallback callback = new DestinationAddCallback(this, symbol, req);
			if(req.isSmart()) {
				client().subscribe(client().getRequestFactory().createRequest(req.getId()), null, "EFP destinations requestor", callback);

			} else {
				client().subscribe(contractRequest, null, callback);
			}
		}

	}

    static Map getSetsByKey(EfpDestinationQueryManager q)
    {
        return q.setsByKey;
    }

    static void sendRequestsFor(EfpDestinationQueryManager q, String s, Set set)
    {
        q.sendDestinationRequests(s, set);
    }

    static Set toNameSet(Set set)
    {
        return toNames(set);
    }

    static Map getCountsByKey(EfpDestinationQueryManager q)
    {
        return q.countsByKey;
    }
}
