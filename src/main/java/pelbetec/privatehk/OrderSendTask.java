/*
 * PacedTask that, for each of count iterations, builds a tick XML message through
 * SimulationMgr$141.buildTickXmlFor and passes it, wrapped in a MessageHandler, to the process
 * method of the client's FIX connection reader. All arguments are captured at construction, so
 * every message is built from the same symbol, RATE, record names and the constant 500.
 */
package pelbetec.privatehk;

import jclient.ClientApplication;

import jfix.MessageHandler;

import obtator.jutils.PacedTask;
import obtator.jutils.Pacer;

class OrderSendTask implements PacedTask {
    final SimulationMgr$141 this$0;
    final String val$symbol;
    final int val$RATE;
    final String val$SECONDARY_RECORD;
    final String val$PRIMARY_RECORD;
    final int val$count;
    final ClientApplication val$client;

    OrderSendTask(final SimulationMgr$141 this$0, final int val$count, final String val$symbol, final int val$RATE, final String val$PRIMARY_RECORD, final String val$SECONDARY_RECORD, final ClientApplication val$client) {
        super();
        this.this$0 = this$0;
        this.val$count = val$count;
        this.val$symbol = val$symbol;
        this.val$RATE = val$RATE;
        this.val$PRIMARY_RECORD = val$PRIMARY_RECORD;
        this.val$SECONDARY_RECORD = val$SECONDARY_RECORD;
        this.val$client = val$client;
    }

    @Override
    public void sendOrders(final Pacer pacer) {
        // A count of zero or less sends nothing.
        for (int index = 0; index < this.val$count; ++index) {
            String message = SimulationMgr$141.buildTickXmlFor(this.this$0,
                    this.val$symbol, this.val$RATE, this.val$PRIMARY_RECORD, this.val$SECONDARY_RECORD, 500);

            this.val$client.getFixConnection().getReader().process(new MessageHandler(message));
        }
    }
}
