package jclient;

import java.util.ArrayList;
import java.util.List;

/** The queue of contracts whose data a ticker grid asks for, each with its request id and row. */
public class TickerRequest {
    private final List<Object[]> queued = new ArrayList<Object[]>();

    /** A contract may be queued once, and only a known one. */
    public synchronized boolean canAdd(ErrorCodes contract) {
        if (contract == null) {
            return false;
        }
        for (Object[] entry : queued) {
            if (entry[0] == contract) {
                return false;
            }
        }
        return true;
    }

    public synchronized void add(ErrorCodes contract, int requestId, int row) {
        queued.add(new Object[] { contract, requestId, row });
    }

    public synchronized int size() {
        return queued.size();
    }
}
