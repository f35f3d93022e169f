/*
 * Runnable handed to a simulator's timer; each run calls MarketDataSimulator.onTimer, emitting one
 * quote.
 */
package rallero;

class SimulatorTickTask implements Runnable {
    final MarketDataSimulator simulator;

    SimulatorTickTask(MarketDataSimulator marketDataSimulator) {
        simulator = marketDataSimulator;
    }

    public void run() {
        MarketDataSimulator.onTimer(simulator);
    }
}
