package solleza.delayed;

/**
 * The source of a window's delayed data, handed on to the market data buttons.
 */
public interface DelayedSource {
}
