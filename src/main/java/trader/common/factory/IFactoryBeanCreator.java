package trader.common.factory;

import java.util.Properties;

/**
 * Makes the object registered under a name in the services registry.
 */
public interface IFactoryBeanCreator {
	IFactoryBean create(String name, Properties properties);
}
