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

	/** Valid, with combo info and every leg in the bag. */
	public boolean isComplete() {
		return valid && legFilter != null && legBag.size() > 0 && legBag.getResolvedCount() == legBag.size();
	}
}
