package feature.mdbuttons;

import java.util.Map;
import java.util.WeakHashMap;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.MarketDataRow;
import jclient.record.KeepAlivePreference;

import jtable.basic.RowOwner;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;

/**
 * The market data line of table rows: a row's line shows while its contract's market data is not
 * available. The tables a row is shown in are told to look at it again when it changes.
 */
public class MarketDataOverlines {

    // row -> the table that shows it
    private static final Map<MarketDataRow, OverlineTable> owners = new WeakHashMap<MarketDataRow, OverlineTable>();

    private MarketDataOverlines() {
    }

    public static OverlineModel createModel(OverlineDataType type, MarketDataType dataType, KeepAlivePreference keepAlive, boolean frozen) {
        return new OverlineModel(type);
    }

    /** Market data is available when the contract's record is active. */
    public static boolean isAvailable(MarketDataRecord record) {
        return record != null && record.isActive();
    }

    public static synchronized void subscribe(MarketDataRow row, OverlineTable table) {
        owners.put(row, table);
    }

    public static synchronized void unsubscribe(MarketDataRow row, RowOwner table) {
        if (owners.get(row) == table) {
            owners.remove(row);
        }
    }

    /** Tells the table that shows the row to look at its line again. */
    public static void changed(MarketDataRow row) {
        OverlineTable table;
        synchronized (MarketDataOverlines.class) {
            table = owners.get(row);
        }
        if (table != null && row instanceof jtable.jtsrow.TableRow) {
            table.processOverlineChange((jtable.jtsrow.TableRow) row);
        }
    }
}
