package jclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jsecdef.SecurityDefinition;

/**
 * Answers requests for contract definitions by contract id: from the definitions already known
 * at once, else when one arrives.
 */
public class RequestService {
    private final java.util.Map<Integer, SecurityDefinition> definitions = new java.util.HashMap<Integer, SecurityDefinition>();
    private final List<Object[]> waiting = new ArrayList<Object[]>();

    public void request(Integer conid, String exchange, String type, RequestCallback callback) {
        RequestData data = new RequestData(conid, exchange, type);
        SecurityDefinition definition;
        synchronized (this) {
            definition = definitions.get(conid);
            if (definition == null) {
                waiting.add(new Object[] { data, callback });
                return;
            }
        }
        callback.process(definition, ClientApplication.getInstance(), data);
    }

    /**
     * A definition arrived: the requests waiting for its contract get it.
     */
    public void onDefinition(SecurityDefinition definition) {
        List<Object[]> ready = new ArrayList<Object[]>();
        synchronized (this) {
            definitions.put(Integer.valueOf(definition.getConid()), definition);
            for (Iterator<Object[]> it = waiting.iterator(); it.hasNext();) {
                Object[] w = it.next();
                if (Integer.valueOf(definition.getConid()).equals(((RequestData) w[0]).getConid())) {
                    ready.add(w);
                    it.remove();
                }
            }
        }
        for (Object[] w : ready)
            ((RequestCallback) w[1]).process(definition, ClientApplication.getInstance(), (RequestData) w[0]);
    }

    public synchronized int getWaitingCount() {
        return waiting.size();
    }
}
