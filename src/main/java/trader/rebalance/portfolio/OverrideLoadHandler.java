package trader.rebalance.portfolio;

import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Gives the loaded overrides to the table on the event thread and reloads it.
 */
class OverrideLoadHandler implements Runnable {

    private final RebalanceTable table;
    private Map overrides;

    OverrideLoadHandler(RebalanceTable table) {
        this.table = table;
    }

    void execute(Map overrides) {
        synchronized (this) {
            this.overrides = overrides;
        }
        SwingUtilities.invokeLater(this);
    }

    public void run() {
        Map loaded;
        synchronized (this) {
            loaded = overrides;
        }
        RebalanceTable.setConidOverrides(table, loaded);
        RebalanceTable.reloadAllOf(table);
    }
}
