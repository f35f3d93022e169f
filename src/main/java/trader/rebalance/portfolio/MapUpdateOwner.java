package trader.rebalance.portfolio;

import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Takes the quote values of a request and applies them to the table on the event thread.
 */
class MapUpdateOwner implements MapOwner {
    final RebalanceTable table;

    MapUpdateOwner(RebalanceTable table) {
        this.table = table;
    }

    public void setValues(Map values) {
        SwingUtilities.invokeLater(new MapUpdateTask(this, values));
    }

    /** The second map's values are added to the first's. */
    public void setValuePairs(Map first, Map second) {
        Map values = new HashMap();
        if (first != null)
            values.putAll(first);
        if (second != null)
            values.putAll(second);
        setValues(values);
    }
}
