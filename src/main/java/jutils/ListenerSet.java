package jutils;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Set of listeners that may be changed while it is being iterated to notify them.
 */
public class ListenerSet extends CopyOnWriteArraySet {
}
