package feature.fx.matrix;

import jclient.ClientApplication;

/**
 * Keeps the FX matrix window of the application and reopens it with the layout.
 */
interface FxMatrixHost
{
	ClientApplication getClient();
}
