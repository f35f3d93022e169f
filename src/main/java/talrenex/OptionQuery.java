package talrenex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import feature.optionhedger.write.OptionRow;
import feature.optionhedger.write.Range;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.SecDefHandler;
import jclient.SecDefCallback;

import jfix.ContractSpec;
import jfix.SecurityType;

import jsecdef.SecDefResponse;
import jsecdef.SecurityDefinition;

/**
 * The options of an underlying as the server lists them (a contract search with 167=OPT), kept to
 * the rights, strikes, expiries and contract ids asked for, each as a row to write. It waits for
 * the server's answer, so it runs off the event thread.
 */
public class OptionQuery {

	static final long TIMEOUT_SECONDS = 15;

	private final ErrorCodes underlying;
	private List disconnected = Collections.EMPTY_LIST;

	public OptionQuery(ErrorCodes underlying) {
		this.underlying = underlying;
	}

	/** Options no longer listed that are still offered, when they match. */
	public void setDisconnectedContracts(List contracts) {
		disconnected = contracts;
	}

	/**
	 * @param rights '1' for calls and puts, else calls only
	 * @param conids only these contracts, or all when null
	 */
	public List queryOptions(char rights, Range strikes, Range expiries, Set conids) throws Exception {
		final List<SecurityDefinition> found = new ArrayList<SecurityDefinition>();
		final CountDownLatch answered = new CountDownLatch(1);
		ContractSpec spec = new ContractSpec();
		spec.setSymbol(underlying.getSymbol());
		spec.setSecType(SecurityType.OPTION);
		ClientApplication.getInstance().getSecDefRequester().request(spec, new SecDefHandler() {
			public void process(SecDefResponse response, ClientApplication app, SecDefCallback callback) {
				synchronized (found) {
					for (SecurityDefinition def : response.getSecDefs()) {
						found.add(def);
					}
				}
				answered.countDown();
			}
		});
		if (!answered.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
			throw new java.util.concurrent.TimeoutException("no answer for the options of " + underlying.getSymbol());
		}
		List rows = new ArrayList();
		List<Integer> listed = new ArrayList<Integer>();
		synchronized (found) {
			for (SecurityDefinition def : found) {
				if (def.getSecType() == null || !def.getSecType().isOption()) {
					continue;
				}
				ErrorCodes option = new ErrorCodes();
				option.setDefinition(def);
				option.setUnderlying(underlying);
				listed.add(Integer.valueOf(option.getConid()));
				if (matches(option, rights, strikes, expiries, conids)) {
					rows.add(new OptionRow(option));
				}
			}
		}
		for (Object o : disconnected) {
			ErrorCodes option = (ErrorCodes) o;
			if (!listed.contains(Integer.valueOf(option.getConid())) && matches(option, rights, strikes, expiries, conids)) {
				rows.add(new OptionRow(option));
			}
		}
		return rows;
	}

	/** The option is of the rights, strikes, expiries and ids asked for. */
	public static boolean matches(ErrorCodes option, char rights, Range strikes, Range expiries, Set conids) {
		if (rights != '1' && option.getRightChar() != '1') {
			return false;
		}
		if (conids != null && !conids.contains(Integer.valueOf(option.getConid()))) {
			return false;
		}
		return strikes.contains(Double.valueOf(option.getStrike())) && expiries.contains(option.getExpiry());
	}
}
