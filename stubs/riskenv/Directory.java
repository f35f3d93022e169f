// Small stand-in for the outside library riskenv (the directory of the risk environment's services).
package riskenv;

/**
 * The risk environment's services of this process: the risk navigator's adapter once the risk
 * navigator has started and registered it, null before.
 */
public class Directory {

	private static final Directory INSTANCE = new Directory();

	private volatile RiskNavAdapterIf riskNavAdapter;

	public static Directory getInstance() {
		return INSTANCE;
	}

	public RiskNavAdapterIf getRiskNavAdapter() {
		return riskNavAdapter;
	}

	public void setRiskNavAdapter(RiskNavAdapterIf adapter) {
		riskNavAdapter = adapter;
	}
}
