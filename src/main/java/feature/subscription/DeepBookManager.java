package feature.subscription;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.DeepBook;

import jconnection.ControlConnection;

import jfix.DepthRequest;
import jfix.MessageHandler;

import jutils.Logger;

import trader.common.tag.ColumnTag;

/**
 * The deep books the user has open, one per contract, at most getDeepBookLimit() of them. A
 * request for a contract whose book is not open yet while the limit is reached is refused: the
 * limit message is shown and nothing is sent. The answer 35=DE (262 request id, payload lines
 * "B|A;position;price;size") fills the contract's deep book.
 */
public class DeepBookManager implements DeepBook.Listener {
    /** The limit when the settings name none. */
    public static final int DEFAULT_LIMIT = 3;
    public static final String ANSWER = "DE";

    public static int guardCount;

    private final Map<Integer, DepthRequest> windowMap = new LinkedHashMap<Integer, DepthRequest>();
    private final Map<Integer, DepthRequest> pending = new LinkedHashMap<Integer, DepthRequest>();
    private final AtomicInteger nextId = new AtomicInteger();

    /** The setting "deepBookLimit" (settings.properties) when it is a number, else DEFAULT_LIMIT. */
    public int getDeepBookLimit() {
        ClientApplication app = ClientApplication.getInstance();
        String value = app != null && app.getSettings() != null ? app.getSettings().getValue("deepBookLimit") : null;
        if (value != null) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                Logger.warn("deepBookLimit is not a number: " + value);
            }
        }
        return DEFAULT_LIMIT;
    }

    /**
     * Sends the request; false when it could not go out. A refused request (limit reached) shows
     * the limit message and is answered true, since the user has been told why.
     */
    public synchronized boolean submit(DepthRequest request) {
        ErrorCodes client = request.getClient();
        int conid = client.getConid();
        if (!windowMap.containsKey(conid) && windowMap.size() >= getDeepBookLimit()) {
            SwingUtilities.invokeLater(new DeepBookLimitAlert(this, new ColumnTag(client.getSymbol())));
            return true;
        }
        int id = nextId.incrementAndGet();
        if (ControlConnection.getMarketData() == null || !ControlConnection.getMarketData().hasActiveConnection()) {
            return false;
        }
        ControlConnection.sendMarketData(request.toMessage(id));
        windowMap.put(conid, request);
        pending.put(id, request);
        client.preferences().depthPreferences().set(request.getSize(), request.getLevels());
        DeepBook book = client.getDeepBook();
        book.setListener(this);
        book.setEnabled(true);
        book.subscribe();
        book.setActive(true);
        return true;
    }

    /** The contract's open depth request, or null. */
    public synchronized DepthRequest requestOf(ErrorCodes contract) {
        return windowMap.get(contract.getConid());
    }

    /** True while the request waits for the server's answer. */
    public synchronized boolean isPending(DepthRequest request) {
        return pending.containsValue(request);
    }

    /** Fills the deep book of the request the answer names. */
    public void onReply(MessageHandler msg) {
        DepthRequest request;
        synchronized (this) {
            request = pending.remove(msg.getInt(262));
        }
        if (request == null) {
            return;
        }
        DeepBook book = request.getClient().getDeepBook();
        book.clear();
        if (msg.getPayload() == null) {
            return;
        }
        for (String line : new String(msg.getPayload(), StandardCharsets.UTF_8).split("\n")) {
            String[] f = line.split(";");
            if (f.length < 4) {
                continue;
            }
            try {
                book.add(new DepthLevel("B".equals(f[0]), Integer.parseInt(f[1]), Double.parseDouble(f[2]), Double.parseDouble(f[3])));
            } catch (NumberFormatException e) {
                Logger.warn("bad depth line: " + line);
            }
        }
        Logger.log("Deep book of " + request.getClient().getSymbol() + ": " + book);
        // the book shows in the contract's market depth window
        final trader.common.factory.ApplicationFactory factory = ClientApplication.getInstance().service(trader.common.factory.ApplicationFactory.class);
        if (factory != null) {
            SwingUtilities.invokeLater(() -> factory.getBookManager().open(request.getClient()));
        }
    }

    /** A closed book frees its place; its request, if still unanswered, is cancelled (its answer is dropped). */
    public synchronized void onUnsubscribed(DeepBook book) {
        windowMap.values().removeIf(r -> r.getClient().getDeepBook() == book);
        pending.values().removeIf(r -> r.getClient().getDeepBook() == book);
    }

    public synchronized int getOpenCount() {
        return windowMap.size();
    }

    static Map getWindowMap(DeepBookManager manager) {
        synchronized (manager) {
            return new LinkedHashMap<Integer, DepthRequest>(manager.windowMap);
        }
    }
}
