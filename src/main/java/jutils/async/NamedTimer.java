package jutils.async;

import java.util.Timer;

/**
 * A java.util.Timer whose thread has a name.
 */
public class NamedTimer extends Timer {

    public NamedTimer(String name) {
        super(name);
    }

    public NamedTimer(String name, boolean daemon) {
        super(name, daemon);
    }
}
