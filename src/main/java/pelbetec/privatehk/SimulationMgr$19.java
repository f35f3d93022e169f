/*
 * Hotkey action that submits one simulated, transmitted order for each tradable contract in the
 * current selection. Side and quantity come from the open position and the last size tick. Each
 * order uses the default account, order type '1', a limit at the last price and a stop at three
 * times that price. It goes to the order manager with direct placement.
 */
package pelbetec.privatehk;

import jalrotor.def.AccountSpec;

import java.awt.Component;

import jclient.OrderCreator;
import jclient.ErrorCodes;
import jclient.ClientApplication;

import pelbetec.HotkeyAction;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionUtils;

import jibtypes.OrderState;

import trader.order.OrderSource;
import trader.order.PlacementMode;

class SimulationMgr$19 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$19(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component parent) {
        final Selection selection = HotkeyAction.getSelection(parent);
        if (selection == null) {
            return;
        }
        for (final ErrorCodes contract : SelectionUtils.getContracts(selection.getItems())) {
            // Contracts that are not tradable are skipped without output.
            if (contract.isTradable()) {
                // Size is 0 when no position is open. A non-zero size keeps its sign here so the
                // side below can use it.
                int size = contract.getPositionInfo().getPosition().isOpen() ? contract.getPositionInfo().getPosition().getSize() : 0;
                final OrderCreator orderCreator = new OrderCreator(OrderSource.HOTKEY);
                orderCreator.setState(OrderState.NEW);
                orderCreator.setAccount(new AccountSpec(ClientApplication.getDefault().getAccountId()));
                orderCreator.setOrderType('1');
                orderCreator.getAttributes().setSimulated(true);
                // The last size tick is cast to int, which drops any fraction. That one value
                // serves as lot size, display size and minimum quantity.
                final int lotSize = (int)contract.getMarketData().getSizeTick().getLast().getValue();
                final double price = contract.getMarketData().getPriceTick().getLast().getValue();
                // side '2' for a positive position, '1' otherwise
                orderCreator.setSide((char)((size > 0) ? 50 : 49));
                // the position's size (unsigned) when it exceeds the lot size, else ten lots
                size = ((size != 0) ? ((Math.abs(size) > lotSize) ? Math.abs(size) : (10 * lotSize)) : (10 * lotSize));
                // Example with lot size 100: position -300 gives side '1' and quantity 300.
                // Position 50 gives side '2' and quantity 1000, because 50 does not exceed 100.
                orderCreator.setQuantity(size);
                orderCreator.getAttributes().setDisplaySize(lotSize);
                orderCreator.getAttributes().setMinimumQuantity(lotSize);
                orderCreator.getAttributes().setLimitPrice(price);
                // A last price of 20.0 gives limit 20.0 and stop 60.0.
                orderCreator.getAttributes().setStopPrice(3.0 * price);
                orderCreator.getAttributes().setTransmit(true);
                client.getOrderManager().submit(contract, orderCreator, PlacementMode.DIRECT);
            }
        }
    }
}
