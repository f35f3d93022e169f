/*
 * Rebuilds a saved FX Matrix window from a stored configuration: unless the configuration is not
 * restorable, which is only logged, it creates a content window on the host's client and hands it
 * to that client's window manager to restore.
 */
package feature.fx.matrix;

import jclient.ContentWindow;

import belvalio.WindowConfiguration;

import jutils.Logger;

import trader.common.factory.WindowRestorer;
import trader.common.WindowDescriptor;

@SuppressWarnings("serial")
class FxMatrixLayoutRestorer implements WindowRestorer
{
	final FxMatrixHost host;
	
	FxMatrixLayoutRestorer(final FxMatrixHost host)
	{
		this.host = host;
	}
	
	@Override
	public void restore(final WindowConfiguration configuration, final WindowDescriptor windowModel)
	{
		if(!configuration.isRestorable())
		{
			Logger.info("Not restoring FX Matrix");
			return;
		}
		final ContentWindow window = new ContentWindow(this.host.getClient(), windowModel,
			"FX Matrix");
		this.host.getClient().getWindowManager().restore(window, configuration);
	}
}
