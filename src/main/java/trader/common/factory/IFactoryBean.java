package trader.common.factory;

/**
 * An object the services registry makes by name through its creator and then hands out.
 */
public interface IFactoryBean {
}
