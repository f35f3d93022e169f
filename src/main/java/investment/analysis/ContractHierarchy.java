package investment.analysis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

import jclient.ErrorCodes;

/**
 * The contracts of a portfolio's positions that the analysis has received, by contract id; each
 * is also put in the analysis' tree.
 */
public class ContractHierarchy {

	private final Portfolio portfolio;
	private final TreeNodeModel tree;
	private final Map<ContractID, ErrorCodes> nodes = new LinkedHashMap<ContractID, ErrorCodes>();
	private PortfolioAnalysis analysis;

	public ContractHierarchy( Portfolio portfolio, TreeNodeModel tree ) {
		this.portfolio = portfolio;
		this.tree = tree;
	}

	public void setAnalysis( PortfolioAnalysis analysis ) {
		this.analysis = analysis;
	}

	public PortfolioAnalysis getAnalysis() {
		return analysis;
	}

	public synchronized void addContract( ErrorCodes contract ) {
		nodes.put( new ContractID( contract.getConid() ), contract );
		tree.addContract( contract );
	}

	public synchronized ErrorCodes getNode( ContractID cid ) {
		return nodes.get( cid );
	}

	public synchronized boolean containsNode( ContractID cid ) {
		return nodes.containsKey( cid );
	}

	/** The ids of the portfolio's positions in the contract. */
	public Collection getPositionIds( ContractID cid ) {
		Collection ids = new ArrayList();
		if ( portfolio.hasContract( cid.getConid() ) ) {
			ids.add( Integer.valueOf( cid.getConid() ) );
		}
		return ids;
	}

	public synchronized void clear() {
		nodes.clear();
		tree.clear();
	}
}
