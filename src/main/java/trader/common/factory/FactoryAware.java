package trader.common.factory;

/**
 * A window made and kept by a window factory.
 */
public interface FactoryAware extends FactoryWindow {
}
