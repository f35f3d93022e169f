/*
 * Simulates quotes for a fixed set of symbols. Outside EDITOR mode, start takes a TOP, BID_ASK or
 * LAST subscription for a simulated symbol, sends the request and marks the contract's TOP data
 * active and ready. It then registers a per-contract simulator whose timer keeps building a
 * random-walk price and publishing it through one shared feed. All simulators share a static map
 * of running simulations, a lazily created feed and a symbol-to-contracts store, and stop removes
 * a simulator and cancels its timer. In EDITOR mode neither method changes state; each only
 * reports a result.
 */
package rallero;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataController;
import jclient.MarketDataSubscription;
import jclient.RequestTag;
import jclient.record.KeepAlivePreference;
import jclient.record.MarketDataRequestType;
import jutils.Logger;

public class MarketDataSimulator {
    /**
     * Passed to every simulator's ScheduledRunner as its interval.
     */
    private static final int interval = 300;

    /**
     * Running simulators keyed by contract and shared by all instances; an empty map marks the
     * next start as the first one.
     */
    private static final Map simulations = new HashMap();
    /**
     * Created by the first start and never cleared by stop; emit skips publishing while it is
     * still null.
     */
    private static NewsItem feed;

    /**
     * Symbol to contract list; the feed is built from its map, and each start replaces the list
     * for its symbol.
     */
    private static final SymbolContractStore store = new SymbolContractStore();


    private final jutils.thread.ScheduledRunner timer;

    private final String symbol;
    private double price;
    private double tick;
    private final Runnable task = new SimulatorTickTask(this);

    public static boolean start(MarketDataSubscription subscription) {
        // Outside EDITOR mode any other request type is refused with false.
        if (!MarketDataSettings.EDITOR &&
            subscription.getRequestType() != MarketDataRequestType.TOP &&
            subscription.getRequestType() != MarketDataRequestType.BID_ASK &&
            subscription.getRequestType() != MarketDataRequestType.LAST) {
            return false;
        }

        ErrorCodes contract = subscription.getContract();
        String key = contract.getSymbol();
        boolean valid = SimulatedSymbols.contains(key);

        // EDITOR mode only reports whether the symbol is simulated and starts nothing.
        if (MarketDataSettings.EDITOR) {
            return valid;
        }

        if (!valid) {
            return false;
        }

        // A contract already simulated returns true without a second simulator or request.
        if (simulations.containsKey(contract)) {
            return true;
        }

        // On a first start the timer runs before the feed exists; emit checks feed for null, so an
        // early tick is not published.
        MarketDataSimulator sim = new MarketDataSimulator(key);
        sim.startTimer();

        // Only the first simulation initializes the runtime, ignoring any exception, and creates
        // and starts the feed.
        if (simulations.isEmpty()) {
             try { rallero.esignal.EsignalRuntime.initialize("");
             } catch (Exception x) {}

            if (feed == null) {
                feed = new NewsItem(store.getContracts());
                feed.start();
            }
        }


        subscribe(subscription);

        // TOP data is flagged active and ready here directly, without waiting for any reply to the
        // request.
        MarketDataController controller = contract.getMarketDataState().getController(KeepAlivePreference.AS_IS);
        controller.setActive(true, MarketDataType.TOP);
        controller.setReady(true, MarketDataType.TOP);

        List<ErrorCodes> containers = new ArrayList<ErrorCodes>();
        containers.add(contract);
        // Any list already stored for this symbol is replaced by one holding only this contract.
        store.getContracts().put(key, containers);
        feed.add(key);
        simulations.put(contract, sim);
        Logger.info("Start market data simulation for " + contract);
        return true;
    }

    private static void subscribe(MarketDataSubscription subscription) {
        RequestTag tag = RequestTag.create();
        CompleteColumnsTask connection = subscription.getConnection();
        subscription.setTag(tag);
        connection.request('1', subscription.getRequestType(), tag, IMktDataRecipient.DataSource.ESIGNAL, MarketDataType.TOP);
    }

    public static boolean stop(MarketDataSubscription subscription) {
        if (!MarketDataSettings.EDITOR &&
            subscription.getRequestType() != MarketDataRequestType.TOP &&
            subscription.getRequestType() != MarketDataRequestType.BID_ASK &&
            subscription.getRequestType() != MarketDataRequestType.LAST) {
            return false;
        }

        ErrorCodes contract = subscription.getContract();

        // EDITOR mode only reports whether a simulation exists and stops nothing.
        if (MarketDataSettings.EDITOR) {
            return simulations.containsKey(contract);
        }

        if (simulations.containsKey(contract)) {
            MarketDataSimulator sim = (MarketDataSimulator)simulations.remove(contract);
            sim.stopTimer();

            // Only the active flag is cleared; ready is left as start set it.
            MarketDataController controller = contract.getMarketDataState().getController(KeepAlivePreference.AS_IS);
            controller.setActive(false, MarketDataType.TOP);


            Logger.info("Stop market data simulation for " + contract);
            return true;
        }
        return false;
    }

    private MarketDataSimulator(String symbol) {
        this.timer = new jutils.thread.ScheduledRunner("ESIGNAL_SIMULATOR", interval, task);

        this.symbol = symbol;
        // Every simulation starts at price 100.0 with tick 0.
        this.price = 100.0;
    }

    // Random walk of one unit per step, plus a fraction that grows with the tick count and wraps at 100.
    private double nextPrice() {
        tick += 1.0;
        // In EDITOR mode the sign comes from tick: -1 below 100, 0 at 100, +1 above; tick is never
        // reset there, so the price falls, holds once, then rises.
        int factor = tick > 100.0 ? 1 : tick == 100.0 ? 0 : -1;
        if (!MarketDataSettings.EDITOR) {
            if (factor == 0) {
                tick = 0.0;
            }
            factor = Math.random() > 0.5 ? -1 : 1;
        }
        // The cast drops the previous fraction first, so fractions never pile up: from 100.0 with
        // tick 1 and step +1, price is 101 + 0.01 = 101.01; next, tick 2 and step -1 give 100 +
        // 0.02 = 100.02.
        price = (int)price + factor;
        price += tick / 100.0;
        return price;
    }

    /**
     * Each tick advances the price and builds a quote of size 100; outside EDITOR mode it
     * publishes for this symbol and reschedules, so ticks continue until stopTimer cancels them.
     */
    private void emit() {
        rallero.esignal.EsignalQuote message = new rallero.esignal.EsignalQuote();
        message.setPrice(nextPrice());
        message.setSize(100);
        message.setDelayed(false);
        if (MarketDataSettings.EDITOR) {
            return;
        }

        if (feed != null) {
            feed.publish(symbol, message);
        }

        timer.schedule();
    }

    public void startTimer() {
        timer.schedule();
    }

    public void stopTimer() {
        timer.cancel();
    }


    /**
     * Package-level entry point for SimulatorTickTask, because emit is private.
     */
    static void onTimer(MarketDataSimulator simulator) {
        simulator.emit();
    }
}
