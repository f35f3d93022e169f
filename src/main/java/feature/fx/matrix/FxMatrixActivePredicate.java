/*
 * Reports the FX matrix tab as active exactly when the application's features are enabled, found
 * through a static lookup.
 */
package feature.fx.matrix;

import veldaren.wintab.WintabPredicate;

class FxMatrixActivePredicate
	extends WintabPredicate
{
	final FxMatrixTableHolder table;
	
	FxMatrixActivePredicate(final FxMatrixTableHolder table)
	{
		this.table = table;
	}
	
	@Override
	public boolean isActive()
	{
		return FxMatrixTableHolder.getApplication().getFeatures().isEnabled();
	}
}
