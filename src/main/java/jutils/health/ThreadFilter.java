package jutils.health;

/**
 * Picks threads.
 */
interface ThreadFilter {

    boolean accept(Thread thread);
}
