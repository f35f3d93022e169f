/*
 * Walks the positions of the session's portfolio model and submits one PositionOrder per
 * position's contract through the order router.
 */
package jclient;

import java.util.Iterator;

import investment.analysis.Portfolio;
import investment.analysis.Position2;
import belvalio.PortfolioAggregation$IPortfolioAction;

class PortfolioActionHandler implements
		PortfolioAggregation$IPortfolioAction {
	final PortfolioMenu owner;

	PortfolioActionHandler(PortfolioMenu owner) {
		this.owner = owner;
	}

	public void perform(Portfolio portfolio) {
		Iterator iter = owner.getSession().getPortfolioModel().positions();
		while (iter.hasNext()) {
			owner.getSession()
					.getOrderRouter()
					.submit(new talrenex.PositionOrder(((Position2) iter
							.next()).getContract(), null, false));
			if (Session.bypass) {
				break;
			}
		}
	}

}
