package pelbetec.privatehk;

import jclient.ClientApplication;

import obtator.jutils.ActionTarget;

/**
 * Starts and stops the simulated market data of the console's symbols (the application's
 * simulation, rallero.MarketDataSimulator); what it did goes to the console.
 */
class SimulationControl {
    private static final java.util.Set<String> started = new java.util.LinkedHashSet<String>();

    /** The symbols (separated by commas) get simulated quotes. */
    static synchronized void start(final String symbols, final ActionTarget target) {
        target.print(ClientApplication.getInstance().getSimulation().enable(symbols));
        if (symbols != null) {
            for (String symbol : symbols.split(",")) {
                if (symbol.trim().length() > 0) {
                    started.add(symbol.trim());
                }
            }
        }
    }

    /** Every symbol started here gets the server's quotes again. */
    static synchronized void stop() {
        if (started.isEmpty()) {
            jutils.Logger.log("No market data simulation to stop");
            return;
        }
        jutils.Logger.log(ClientApplication.getInstance().getSimulation().disable(String.join(",", started)));
        started.clear();
    }
}
