package feature.dividends;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import feature.company.fundamentals.ui.DividendItem;

import jclient.ErrorCodes;
import jconnection.ControlConnection;
import jfix.FieldEncoder;
import jfix.MessageHandler;
import jtable.basic.ColumnList;
import jtable.basic.TableCellModel;
import jutils.Logger;
import optionmodel.Expiry;

/**
 * The historical dividends of one security, newest first, as rows of DividendItem. The data is
 * asked of the server on the market data connection: 35=DH (262 request id, 6008 conid, 55 symbol,
 * 6950 kind: 1 dividend history, 2 target price), answered 35=DI (262; 58 an error; for the history
 * 146 lines "announced;ex;record;pay;type;amount" with yyyyMMdd dates; for the target price 44 the
 * price and 15 its currency).
 */
public class DividendsModel extends TableCellModel implements DividendsCallback {
    public static final String REQUEST = "DH";
    public static final String ANSWER = "DI";
    public static final int HISTORY = 1;
    public static final int TARGET_PRICE = 2;

    private static final AtomicInteger nextId = new AtomicInteger();
    private static final Map<Integer, Object[]> pending = new HashMap<Integer, Object[]>();

    private ErrorCodes security;

    public DividendsModel(ColumnList columns) {
        super(columns);
    }

    public ErrorCodes getSecurity() {
        return security;
    }

    /** Clears the rows and asks for the security's dividend history. */
    public void setSecurity(ErrorCodes security) {
        this.security = security;
        clearRows();
        if (!ErrorCodes.isInvalid(security)) {
            requestData(security, HISTORY, this);
        }
    }

    public void onDividends(ErrorCodes security, List dividends) {
        if (security != this.security) {
            return;
        }
        removeAllRows();
        for (Object item : dividends) {
            getRows().addRow(item);
        }
        fireTableDataChanged();
    }

    public void onTargetPrice(ErrorCodes security, double price, double convertedPrice, String currency) {
    }

    public void onError(ErrorCodes security, String message) {
        Logger.warn("No dividends for " + security + ": " + message);
    }

    /** Sends the request; a security with no conid or no connection is answered at once with an error. */
    public static void requestData(ErrorCodes security, int kind, DividendsCallback callback) {
        if (ErrorCodes.isInvalid(security) || ControlConnection.getMarketData() == null || !ControlConnection.getMarketData().hasActiveConnection()) {
            callback.onError(security, "not connected");
            return;
        }
        int id = nextId.incrementAndGet();
        synchronized (pending) {
            pending.put(id, new Object[] { security, Integer.valueOf(kind), callback });
        }
        StringBuilder sb = new StringBuilder();
        FieldEncoder.writeString(sb, 35, REQUEST);
        FieldEncoder.writeInt(sb, 262, id);
        FieldEncoder.writeInt(sb, 6008, security.getConid());
        FieldEncoder.writeField(sb, 55, security.getSymbol());
        FieldEncoder.writeInt(sb, 6950, kind);
        ControlConnection.sendMarketData(sb.toString());
    }

    /** The server's answer, handed to the request's callback on the event thread. */
    public static void onReply(MessageHandler msg) {
        final Object[] request;
        synchronized (pending) {
            request = pending.remove(msg.getInt(262));
        }
        if (request == null) {
            return;
        }
        final ErrorCodes security = (ErrorCodes) request[0];
        final DividendsCallback callback = (DividendsCallback) request[2];
        final String error = msg.getString(58);
        if (error != null && error.length() > 0) {
            SwingUtilities.invokeLater(() -> callback.onError(security, error));
        } else if (((Integer) request[1]).intValue() == TARGET_PRICE) {
            final double price = number(msg.getString(44));
            final String currency = msg.getString(15);
            double rate = security.getExchangeRate();
            final double converted = price == Double.MAX_VALUE || rate == Double.MAX_VALUE || rate <= 0 ? Double.MAX_VALUE : price * rate;
            SwingUtilities.invokeLater(() -> callback.onTargetPrice(security, price, converted, currency));
        } else {
            final List items = parse(msg.getPayload());
            SwingUtilities.invokeLater(() -> callback.onDividends(security, items));
        }
    }

    /** The lines of a history answer as dividend items, newest ex date first; bad lines are skipped. */
    static List parse(byte[] payload) {
        List<DividendItem> items = new ArrayList<DividendItem>();
        if (payload == null) {
            return items;
        }
        for (String line : new String(payload, StandardCharsets.UTF_8).split("\n")) {
            String[] f = line.split(";");
            if (f.length < 6) {
                continue;
            }
            try {
                items.add(new DividendItem(date(f[0]), date(f[1]), date(f[2]), date(f[3]), f[4], Double.parseDouble(f[5])));
            } catch (NumberFormatException e) {
                Logger.warn("bad dividend line: " + line);
            }
        }
        Collections.sort(items, (a, b) -> a.exDate() == null ? (b.exDate() == null ? 0 : 1) : b.exDate() == null ? -1 : b.exDate().compareTo(a.exDate()));
        return items;
    }

    private static double number(String text) {
        try {
            return text == null ? Double.MAX_VALUE : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    private static Expiry date(String text) {
        return Expiry.isValid(text) ? new Expiry(text) : null;
    }
}
