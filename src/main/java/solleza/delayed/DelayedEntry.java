package solleza.delayed;

/**
 * A window's delayed data as its market data buttons are given it.
 */
public interface DelayedEntry extends DelayedSource {
}
