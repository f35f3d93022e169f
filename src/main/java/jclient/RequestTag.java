package jclient;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The tag of a market data request: a number unique in this process.
 */
public class RequestTag extends GenericTag {
    private static final AtomicInteger next = new AtomicInteger();
    private final int id;

    private RequestTag(int id) {
        super(id);
        this.id = id;
    }

    public static RequestTag create() {
        return new RequestTag(next.incrementAndGet());
    }

    public int getId() {
        return id;
    }

    public String toString() {
        return "tag" + id;
    }
}
