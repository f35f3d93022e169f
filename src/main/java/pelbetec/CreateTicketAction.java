package pelbetec;

import jclient.ApplicationMode;

/**
 * Opens an order ticket for the selected contract, on the buy or the sell side.
 */
public class CreateTicketAction extends HotkeyAction {

    private final char side;

    protected CreateTicketAction(String id, char side) {
        super(id, ApplicationMode.FINANCIAL_DATA);
        this.side = side;
    }

    public char getSide() {
        return side;
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (records == null || records.length == 0 || records[0].getContract() == null) {
            throw new ActionException("No contract selected", ActionException.INVALID_SELECTION);
        }
        jclient.OrderCreator creator = jclient.OrderCreator.forSource(handler.getOrderSource());
        creator.setSide(side);
        handler.sendOrder(creator, records[0].getContract(), trader.order.ClientJob.DEFAULT);
    }

    public static class CreateBuyTicketAction extends CreateTicketAction {
        public CreateBuyTicketAction() {
            super("Create_Buy_Ticket", '1');
        }
    }

    public static class CreateSellTicketAction extends CreateTicketAction {
        public CreateSellTicketAction() {
            super("Create_Sell_Ticket", '2');
        }
    }
}
