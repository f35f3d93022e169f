package jalrorio;

import jalrorio.proxy.ComboProxy;
import jsecdef.Contract2;
import jsecdef.SecurityDefinition;

/**
 * The data a combo is built from: its combo info (the leg filter), the bag of legs made from the
 * leg definitions, and whether it is complete enough to use.
 */
public class ComboDataCenter extends ComboData {
	private final ComboProxy proxy;
	private LegFilter legFilter;
	private final LegBag legBag;
	private boolean valid;

	public ComboDataCenter(ComboProxy proxy) {
		this(null, proxy);
	}

	public ComboDataCenter(LegFilter legFilter, ComboProxy proxy) {
		super(null);
		this.legFilter = legFilter;
		this.proxy = proxy;
		this.legBag = new LegBag(proxy, legFilter == null ? null : legFilter.getHeader());
	}

	public ComboProxy getProxy() {
		return proxy;
	}

	public LegFilter getLegFilter() {
		return legFilter;
	}

	public void setLegFilter(LegFilter legFilter) {
		this.legFilter = legFilter;
	}

	public LegBag getLegBag() {
		return legBag;
	}

	public SecurityDefinition getContract() {
		return legFilter == null ? null : legFilter.getHeader();
	}

	public Contract2 getSecDefs() {
		return legFilter == null ? null : legFilter.getDefinitions();
	}

	public String getExchange() {
		SecurityDefinition header = getContract();
		return header == null ? null : header.getExchange();
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	private int requestId;
	private int lastRequestId;

	/** The legs are all in: the data is valid when it has legs. */
	public void resolve() {
		setValid(legBag.size() > 0);
	}

	/** The first request id of the combo's market data; the legs' ids follow it. */
	public void setRequestId(int requestId) {
		this.requestId = requestId;
		this.lastRequestId = requestId;
	}

	public int getRequestId() {
		return requestId;
	}

	public synchronized int nextRequestId() {
		return ++lastRequestId;
	}

	/**
	 * Gives each leg its contract, the session's own when it has one of that id, so the legs'
	 * market data can be asked for.
	 */
	public void prepareLegs() {
		jclient.ClientApplication app = jclient.ClientApplication.getInstance();
		for (int i = 0; i < legBag.size(); i++) {
			ContractRecord leg = legBag.get(i);
			if (leg.getContract() != null) {
				continue;
			}
			SecurityDefinition def = leg.getDefinition();
			jclient.ErrorCodes contract = app == null ? null : app.getContracts().find(def.getConid());
			if (contract == null) {
				contract = new jclient.ErrorCodes();
				contract.setDefinition(def);
				contract.setSymbol(def.getSymbol());
				contract.setSecurityType(def.getSecType());
			}
			leg.setContract(contract);
		}
	}

	/** The contracts of the legs (after prepareLegs). */
	public java.util.List<jclient.ErrorCodes> getLegContracts() {
		java.util.List<jclient.ErrorCodes> contracts = new java.util.ArrayList<jclient.ErrorCodes>();
		for (int i = 0; i < legBag.size(); i++) {
			if (legBag.get(i).getContract() != null) {
				contracts.add(legBag.get(i).getContract());
			}
		}
		return contracts;
	}

	/** Valid, with combo info and every leg in the bag. */
	public boolean isComplete() {
		return valid && legFilter != null && legBag.size() > 0 && legBag.getResolvedCount() == legBag.size();
	}
}
