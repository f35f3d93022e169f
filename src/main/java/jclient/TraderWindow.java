package jclient;

/**
 * A window of the program that asks for contracts on its own behalf.
 */
public interface TraderWindow {
}
