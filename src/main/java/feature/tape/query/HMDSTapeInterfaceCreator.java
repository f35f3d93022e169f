/*
 * Factory-bean creator that ignores the name and properties and returns a new HMDSTapeInterface on
 * each call.
 */
package feature.tape.query;

import java.util.Properties;

import trader.common.factory.IFactoryBean;
import trader.common.factory.IFactoryBeanCreator;

public class HMDSTapeInterfaceCreator implements IFactoryBeanCreator {
	@Override
	public IFactoryBean create(String a_sName, Properties a_xProps) {
		return new HMDSTapeInterface();
	}
}
