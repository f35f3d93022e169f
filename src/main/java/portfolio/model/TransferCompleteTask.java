package portfolio.model;

import investment.analysis.Position2;

import java.util.Iterator;
import java.util.Map;

import jclient.ClientApplication;

import jfix.FixSides;
import jfix.OrderSides;
import jfix.PositionTransfer;

import jutils.Logger;

import portfolio.Portfolio;

/**
 * Sends the transfer the wizard worked out: from each chosen account's Core into the model, its
 * share (the allocation's fraction) of each chosen position, and the cash of each chosen currency.
 */
class TransferCompleteTask implements Runnable {

	final PositionsTransferWizard wizard;

	TransferCompleteTask(PositionsTransferWizard wizard) {
		this.wizard = wizard;
	}

	public void run() {
		ClientApplication client = PositionsTransferWizard.getSharedClient();
		String model = PositionsTransferWizard.getModelName(wizard);
		Map targets = PositionsTransferWizard.getTargetsByAccount(wizard);
		int instance = Portfolio.counter.incrementAndGet();

		for (Iterator g = PositionsTransferWizard.getSummaryPage(wizard).getSelectedGroups().iterator(); g.hasNext();) {
			PositionGroup group = (PositionGroup) g.next();
			for (Iterator p = group.getPositions().iterator(); p.hasNext();) {
				Position2 position = (Position2) p.next();
				PositionAllocation allocation = (PositionAllocation) targets.get(position.getAccount());
				if (allocation == null) {
					continue;
				}
				// Example: 100 shares at a fraction of 0.25 move 25.
				int quantity = (int) Math.round(Math.abs(position.getQuantity()) * PositionAllocation.getFraction(allocation));
				if (quantity == 0) {
					continue;
				}
				PositionTransfer transfer = new PositionTransfer(allocation.getAccountId(), model, "Core", group.getContract(), quantity,
						position.getPrice(), OrderSides.toCode(position.getQuantity() > 0 ? FixSides.BUY : FixSides.SELL), instance);
				Logger.info("Transfer " + transfer);
				client.submitTransfer(transfer);
			}
		}

		for (Iterator a = targets.values().iterator(); a.hasNext();) {
			PositionAllocation allocation = (PositionAllocation) a.next();
			for (Iterator e = allocation.getEntries().iterator(); e.hasNext();) {
				AllocationEntry entry = (AllocationEntry) e.next();
				double amount = entry.getAmount() * PositionAllocation.getFraction(allocation);
				if (amount < 0.01) {
					continue;
				}
				PositionTransfer transfer = new PositionTransfer(allocation.getAccountId(), model, "Core", entry.getCurrency(), amount, instance);
				Logger.info("Transfer " + transfer);
				client.submitTransfer(transfer);
			}
		}
	}
}
