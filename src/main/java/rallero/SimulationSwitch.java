package rallero;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MarketDataSubscription;

/**
 * Turns the simulated market data of symbols on and off: the symbols' streamed contracts get the
 * simulator's quotes (MarketDataSimulator) in place of the server's (their request is cancelled
 * meanwhile) until it is turned off, when they are requested from the server again.
 */
public class SimulationSwitch {

    /** Symbols separated by commas; answers what was started. */
    public String enable(String symbols) {
        if (symbols == null || symbols.trim().length() == 0) {
            return "Please enter the symbols to simulate (e.g. IBM,MSFT)";
        }
        StringBuilder sb = new StringBuilder();
        for (String symbol : symbols.split(",")) {
            symbol = symbol.trim();
            if (symbol.length() == 0) {
                continue;
            }
            SimulatedSymbols.add(symbol);
            int count = 0;
            for (ErrorCodes contract : contracts(symbol)) {
                SimulatedSymbols.add(contract.getSymbol());
                if (MarketDataSimulator.start(new MarketDataSubscription(contract, jccp.MarketDataType.TOP, TopQuote.ALL, false, '1'))) {
                    // the server's quotes stop while the simulator's come
                    ClientApplication.getInstance().unsubscribe(new ErrorCodes[] { contract });
                    simulated.add(contract);
                    count++;
                }
            }
            sb.append(sb.length() > 0 ? "; " : "").append("simulation on for ").append(symbol).append(" (").append(count).append(" streamed)");
        }
        return sb.toString();
    }

    /** Symbols separated by commas; their simulation stops and the server's quotes come back. */
    public String disable(String symbols) {
        if (symbols == null || symbols.trim().length() == 0) {
            return "Please enter the symbols whose simulation to stop";
        }
        StringBuilder sb = new StringBuilder();
        for (String symbol : symbols.split(",")) {
            symbol = symbol.trim();
            if (symbol.length() == 0) {
                continue;
            }
            int count = 0;
            for (ErrorCodes contract : simulated(symbol)) {
                if (MarketDataSimulator.stop(new MarketDataSubscription(contract, jccp.MarketDataType.TOP, TopQuote.ALL, false, '2'))) {
                    simulated.remove(contract);
                    ClientApplication.getInstance().subscribe(new ErrorCodes[] { contract });
                    count++;
                }
            }
            SimulatedSymbols.remove(symbol);
            sb.append(sb.length() > 0 ? "; " : "").append("simulation off for ").append(symbol).append(" (").append(count).append(" stopped)");
        }
        return sb.toString();
    }

    private final List<ErrorCodes> simulated = new java.util.concurrent.CopyOnWriteArrayList<ErrorCodes>();

    private List<ErrorCodes> simulated(String symbol) {
        List<ErrorCodes> list = new ArrayList<ErrorCodes>();
        for (ErrorCodes contract : simulated) {
            if (symbol.equalsIgnoreCase(contract.getSymbol())) {
                list.add(contract);
            }
        }
        return list;
    }

    private static List<ErrorCodes> contracts(String symbol) {
        List<ErrorCodes> list = new ArrayList<ErrorCodes>();
        for (ErrorCodes contract : ClientApplication.getInstance().getContracts().getContracts()) {
            if (symbol.equalsIgnoreCase(contract.getSymbol()) && !list.contains(contract)) {
                list.add(contract);
            }
        }
        return list;
    }
}
