/*
 * Hotkey action that logs each active row in the client's contract list that has an order. For
 * each such row it builds a FIX-style text from a fresh timestamp, the order's contract
 * description, the order id and the constant characters '0' and '4', and passes it to the
 * application's FIX reader.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderContract;

import jfix.FixChars;
import jfix.MessageHandler;

import jutils.MarketCalendar;

class SimulationMgr$97 extends PrivateHotkeyAction {
    final SimulationMgr this$0;

    SimulationMgr$97(SimulationMgr this$0, String hotkey) {
        super(hotkey);
        this.this$0 = this$0;
    }

    @Override
    public void execute(ClientApplication client, Component invoker) {
        List<ErrorCodes> rows = (List<ErrorCodes>) client.getContractList().getAll();

        // one message for each active row that has an order
        for (ErrorCodes row : rows) {
            if (row.isActive()) {
                if (row.getOrder() != null) {
                    getTarget().log("" + row.getConid() + " " + row.describe(true));
                    // Rows that have an order must be OrderContract instances, or this cast throws
                    // ClassCastException.
                    Order order = ((OrderContract) row).getOrder();
                    String ts = MarketCalendar.timestamp();
                    String msg = "" + ts + ""
                            + "" + order.getContractInfo().getDescription() + ""
                            + "" + order.getOrderId() + ""
                            + "" + '0' + ""
                            + "" + '4' + ""
                            + "" + ts + ""
                            + "" + ""
                            + "" + "";
                    // Every '_' in the assembled text, whatever part it came from, becomes
                    // FixChars.SEPARATOR before the text is processed.
                    msg = msg.replace('_', FixChars.SEPARATOR);
                    this.getApplication().getFixReader().process(new MessageHandler(msg));
                }
            }
        }
    }
}
