package trader.common.factory;

/**
 * A window that a window factory opened and keeps track of.
 */
public interface FactoryWindow {
}
