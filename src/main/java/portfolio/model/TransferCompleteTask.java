package portfolio.model;

import investment.analysis.Position2;

import jalrotor.def.AccountSpec;
import jalrotor.models.ModelCallback;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import jutils.Logger;

import portfolio.Portfolio;

/**
 * Sends the transfer the wizard worked out. For each chosen account: its share (the allocation's
 * fraction) of each chosen position and the cash of each chosen currency go from its Core into the
 * model, once the server says the account holds the model (TransferResultHandler).
 */
class TransferCompleteTask implements Runnable {

	final PositionsTransferWizard wizard;

	TransferCompleteTask(PositionsTransferWizard wizard) {
		this.wizard = wizard;
	}

	public void run() {
		final String model = PositionsTransferWizard.getModelName(wizard);
		Map targets = PositionsTransferWizard.getTargetsByAccount(wizard);
		int instance = Portfolio.counter.incrementAndGet();
		// by value the wizard's cash entry is already the account's share; a nominal entry is the whole amount
		boolean nominal = CurrencyTransferPage.getNominalCheckBox(PositionsTransferWizard.getAccountsPage(wizard)).isSelected();

		for (Iterator a = targets.values().iterator(); a.hasNext();) {
			PositionAllocation allocation = (PositionAllocation) a.next();
			final ColumnEntry entry = new ColumnEntry(allocation.getAccountId(), model, instance);
			double fraction = PositionAllocation.getFraction(allocation);

			for (Iterator g = PositionsTransferWizard.getSummaryPage(wizard).getSelectedGroups().iterator(); g.hasNext();) {
				PositionGroup group = (PositionGroup) g.next();
				for (Iterator p = group.getPositions().iterator(); p.hasNext();) {
					Position2 position = (Position2) p.next();
					if (!allocation.getAccountId().equals(position.getAccount())) {
						continue;
					}
					// Example: 100 shares at a fraction of 0.25 move 25.
					long quantity = Math.round(Math.abs(position.getQuantity()) * fraction);
					if (quantity == 0) {
						continue;
					}
					Position2 moved = new Position2(position.getConid(), Math.signum(position.getQuantity()) * quantity);
					moved.setContract(position.getContract());
					moved.setCurrency(position.getCurrency());
					moved.setPrice(position.getPrice());
					moved.setAccount(position.getAccount());
					entry.addTransfer(moved);
				}
			}
			for (Iterator e = allocation.getEntries().iterator(); e.hasNext();) {
				AllocationEntry cash = (AllocationEntry) e.next();
				double amount = nominal ? cash.getAmount() * fraction : cash.getAmount();
				if (amount >= 0.01) {
					entry.addCurrency(new CurrencyPosition(cash.getCurrency(), amount));
				}
			}

			// the transfer goes only into a model the account holds
			PositionsTransferWizard.getSharedClient().getModelManager().requestModels(allocation.getAccountId(), new ModelCallback() {
				public void execute(Object specs) {
					boolean live = false;
					for (Iterator s = ((Collection) specs).iterator(); s.hasNext();) {
						live |= model.equals(((AccountSpec) s.next()).getModel());
					}
					Logger.info("transfer into " + model + " of " + ColumnEntry.getAccount(entry) + ": " + ColumnEntry.getTransfers(entry) + " "
							+ ColumnEntry.getCurrencyPositions(entry).keySet());
					new TransferResultHandler(entry).execute(Boolean.valueOf(live));
				}
			});
		}
	}
}
