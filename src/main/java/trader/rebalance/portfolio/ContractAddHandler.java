/*
 * Adds selected contracts to the portfolio panel, but only when an account is selected and only
 * for contracts with an available exchange rate. Rejected contracts are reported together in a
 * single HTML message.
 */
package trader.rebalance.portfolio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.ErrorCodes;

import ji18n.Language;

import jutils.Logger;

import trader.common.data.ContractSelectionListener;

class ContractAddHandler implements ContractSelectionListener {

	final ContractOwner owner;

	ContractAddHandler(ContractOwner owner) {
		this.owner = owner;
	}

	public void addContracts(ErrorCodes[] contractsToAdd) {
		// Without an account id, nothing is added and the user is told an account is needed.
		if (Logger.isEmpty(
						PortfolioPanel.accountSelectorOf(owner.panel).getAccountId())) {
			Logger.showMessage(owner.panel,
					Language.get("Need_account"));
			return;
		}

		List addablePositions = filterAddable(contractsToAdd);
		// The panel is called only when at least one contract passed the filter.
		if (addablePositions.size() > 0) {
			owner.panel.addContracts((ErrorCodes[]) addablePositions
					.toArray(new ErrorCodes[addablePositions.size()]));
		}
	}

	private List filterAddable(ErrorCodes[] contractsToAdd) {
		List addablePositions = new ArrayList();

		List nonAddablePositions = new ArrayList();
		for (ErrorCodes row : contractsToAdd) {
			// Contracts are split by exchange-rate availability, keeping their input order.
			if (row.isExchangeRateAvailable()) {
				addablePositions.add(row);
			} else {
				nonAddablePositions.add(row);
			}
		}

		if (nonAddablePositions.size() > 0) {
			String message = Language
					.get("Contract_not_added_because_exchange_rate_not_available");

			for (Iterator it = nonAddablePositions.iterator(); it.hasNext();) {
				ErrorCodes row = (ErrorCodes) it.next();
				// Each rejected contract's description is appended and followed by a line break,
				// so three rejects give three lines under the heading text.
				message += row.getDescription() + "<br>";
			}

			message = Logger.toHtml(message);

			Logger.showMessage(owner.panel, message);
		}

		return addablePositions;
	}
}
