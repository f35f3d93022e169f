/*
 * Result callback that, once a model reports it is live, submits the owner's pending transfers
 * through the transfer client. It sends one transfer for each currency position first, then one
 * for each position transfer, and logs each before sending. When transfers are enabled in settings
 * and the security type needs a cash leg, a matching cash transfer in the position's currency
 * follows that position transfer. A closed model gets a warning, and nothing is sent.
 */
package portfolio.model;

import investment.analysis.Position2;

import java.util.Iterator;

import jalrotor.models.ResultCallback;

import jclient.ClientApplication;

import jfix.FixSides;
import jfix.PositionTransfer;

import jutils.Logger;

class TransferResultHandler implements ResultCallback {

    final ColumnEntry owner;

    TransferResultHandler(ColumnEntry owner)
    {
        this.owner = owner;
    }

    public void sendPositions(Boolean isLive)
    {
        // A closed model gets no transfers at all, so no partial set is ever sent.
        if (!isLive) {
            Logger.warn(" Can't transfer to closed model %s for account %s", (new Object[] {
                ColumnEntry.getModel(owner), ColumnEntry.getAccount(owner)
            }));
            return;
        }

        // currency positions are sent before the position transfers
        for (Iterator iterator = ColumnEntry.getCurrencyPositions(owner).values().iterator(); iterator.hasNext();) {
            CurrencyPosition position      = (CurrencyPosition)iterator.next();
            PositionTransfer submitOrder = ColumnEntry.createCurrencyTransfer(owner, position);
            Logger.info(" send currency position %s", (new Object[] {
                submitOrder
            }));
            ModelServices.getTransferClient().submitTransfer(submitOrder);
        }

        for (Iterator iterator1 = ColumnEntry.getTransfers(owner).iterator(); iterator1.hasNext();) {
            Position2 position   = (Position2)iterator1.next();
            PositionTransfer transfer = ColumnEntry.createPositionTransfer(owner, position);
            Logger.info(" send position transfer %s", (new Object[] {
                transfer
            }));
            ModelServices.getTransferClient().submitTransfer(transfer);
            if (ClientApplication.getInstance().getSettings().isTransferEnabled() && position.getContract().getSecurityType().requiresCashTransfer()) {
                String category;
                String otherCategory;
                double price            = transfer.getPrice();
                double quantity           = transfer.getQuantity();
                char side                = transfer.getSide();
                // The cash amount is quantity times price times the contract multiplier, for
                // example 10 × 2.5 × 100 = 2500.
                double amount    = quantity * price * position.getContract().getMultiplier();
                // The side sets the direction: for FixSides.BUY the cash leg names the transfer's
                // category first and Core second, and for any other side Core comes first and the
                // category second.
                if (side == FixSides.BUY) {
                    otherCategory          = "Core";
                    category            = transfer.getCategory();
                } else {
                    otherCategory          = transfer.getCategory();
                    category            = "Core";
                }
                PositionTransfer cashTransfer = new PositionTransfer(ColumnEntry.getAccount(owner), category, otherCategory, position.getCurrency(),
                                          amount, 1);
                ModelServices.getTransferClient().submitTransfer(cashTransfer);
            }
        }
    }

    public void execute(Object obj)
    {
        sendPositions((Boolean)obj);
    }
}
