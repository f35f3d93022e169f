package jutils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named daemon threads for executors: "name-1", "name-2", ...
 */
public class HideColumnsTransition implements ThreadFactory {

    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public HideColumnsTransition(String name) {
        this.name = name;
    }

    public Thread newThread(Runnable r) {
        return new NamedThread(r, name + "-" + count.incrementAndGet());
    }
}
