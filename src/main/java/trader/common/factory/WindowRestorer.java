package trader.common.factory;

/**
 * Reopens a saved window when the layout is restored.
 */
public interface WindowRestorer {
}
