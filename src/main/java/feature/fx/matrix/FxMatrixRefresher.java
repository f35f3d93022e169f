/*
 * On any configuration change, re-applies the configurator's current settings value to the
 * configurator's target.
 */
package feature.fx.matrix;

import trader.configuration.ConfigurationListener;

class FxMatrixRefresher implements ConfigurationListener
{
	final FxMatrixConfigurator configurator;
	
	FxMatrixRefresher(final FxMatrixConfigurator configurator)
	{
		this.configurator = configurator;
	}
	
	@Override
	public void configurationChanged()
	{
		// Settings are read at call time, so each change applies the latest value.
		FxMatrixConfigurator.targetOf(this.configurator).apply(this.configurator.getSettings().getValue());
	}
}
