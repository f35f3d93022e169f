/*
 * Hotkey action that cycles the selected contract's quote through preset values: on each press
 * with guard 0, it advances counter and then loads fixed defaults, shifts every field up or down
 * by a step, or shifts by zero. Before a shift, most current values are copied into the contract's
 * previous record. Each change ends with fireUpdate, so listeners see the fields change together.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.QuoteData;
import jclient.record.MarketDataRecord;

import jutils.Logger;

class SimulationMgr$95 extends PrivateHotkeyAction {
    /**
     * Starts at -1 so that the first counted press lands on case 0.
     */
    private int counter = -1;
    final SimulationMgr this$0;

    SimulationMgr$95(SimulationMgr this$0, String hotkey) {
        super(hotkey);
        this.this$0 = this$0;
    }

    @Override
    public void execute(ClientApplication client, Component invoker) {
        ClientApplication current = ClientApplication.getInstance();

        if (PrivateHotkeyAction.guard == 0) {
            // Permission is checked on ClientApplication.getInstance(), but the contract is then
            // read from the client argument.
            if (!current.getPermissions().isAllowed()) {
                Logger.warn("slb market data push private hotkey is not allowed");
                return;
            }
            current = client;
        }
        ErrorCodes ec = current.getSelection().getContract();

        if (PrivateHotkeyAction.guard == 0) {
            if (ec == null) {
                Logger.info("select ec");
                return;
            }

            counter++;
        }

        // each press moves on: defaults, step up, unchanged, step down, then starts over
        switch (counter) {
            case 0:
                setDefaults(ec);
                break;
            case 1:
                shiftValues(ec, 0.1, 101);
                break;
            case 2:
                shiftValues(ec, 0.0, 0);
                break;
            case 3:
                shiftValues(ec, -0.1, -100);
                break;
            // Example: the fifth press gives counter 4, which only resets counter to 0 and changes
            // nothing; the sixth press gives 1, a step up, so this switch does not load the
            // defaults again.
            default:
                counter = 0;
        }
    }

    private void setDefaults(ErrorCodes ec) {
        QuoteData quote = ec.getQuoteData();

        quote.setOpen(1.1);
        quote.setHigh(2.2);
        quote.setCount(101);
        quote.setDecimals(201);

        quote.setLow(1.2);
        quote.setSideCount(75);
        quote.setSettle(0.1);
        quote.setDepthLimit(102);

        quote.setLast(0.2);
        quote.setSizeCount(202);
        quote.setFiftyTwo(0.15);
        quote.setVolume(300);

        quote.fireUpdate();
    }

    private void shiftValues(ErrorCodes ec, double doubleStep, int intStep) {
        QuoteData quote = ec.getQuoteData();

        if (PrivateHotkeyAction.guard == 0) {
            // A settle of Double.MAX_VALUE loads the defaults instead of stepping from it.
            if (quote.getSettle() == Double.MAX_VALUE) {
                setDefaults(ec);
            } else {
                saveValues(ec);

                // Example: after the defaults, a step up makes open 1.1 + 0.1, about 1.2 in double
                // arithmetic, and count 101 + 101 = 202; a later step down takes count to 102.
                quote.setOpen(quote.getOpen() + doubleStep);
                quote.setHigh(quote.getHigh() + doubleStep);
                quote.setCount(quote.getCount() + intStep);
                quote.setDecimals(quote.getDecimals() + intStep);
                quote.setLow(quote.getLow() + doubleStep);
                quote.setSideCount(quote.getSideCount() + intStep);
                quote.setSettle(quote.getSettle() + doubleStep);
                quote.setDepthLimit(quote.getDepthLimit() + intStep);
                quote.setLast(quote.getLast() + doubleStep);
                quote.setSizeCount(quote.getSizeCount() + intStep);
                quote.setFiftyTwo(quote.getFiftyTwo() + doubleStep);
                quote.setVolume(quote.getVolume() + intStep);

                quote.fireUpdate();
            }


            return;
        }
        quote.fireUpdate();
    }

    /**
     * Copies ten of the quote's twelve fields; fiftyTwo and volume are not copied into the
     * previous record.
     */
    private void saveValues(ErrorCodes ec) {
        QuoteData quote = ec.getQuoteData();
        MarketDataRecord mdo = ec.getPreviousRecord();

        mdo.setOpen(quote.getOpen());
        mdo.setHigh(quote.getHigh());
        mdo.setCount(quote.getCount());
        mdo.setDecimals(quote.getDecimals());

        mdo.setLow(quote.getLow());
        mdo.setSideCount(quote.getSideCount());
        mdo.setSettle(quote.getSettle());
        mdo.setDepthLimit(quote.getDepthLimit());
        mdo.setLast(quote.getLast());
        mdo.setSizeCount(quote.getSizeCount());
    }
}
