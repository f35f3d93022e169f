package trader.common.factory;

/**
 * A query service the services registry hands out by name.
 */
public interface TradingFactory extends IFactoryBean {
}
