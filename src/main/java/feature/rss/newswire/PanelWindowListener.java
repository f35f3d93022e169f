/*
 * Applies the REMOVE config action to its panel when the window closes; other window events do
 * nothing.
 */
package feature.rss.newswire;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PanelWindowListener extends WindowAdapter
{
	final NewswirePanel panel;

	PanelWindowListener( NewswirePanel panel )
	{
		this.panel = panel;
	}

	@Override
	public void windowClosed( WindowEvent e )
	{
		NewswirePanel.applyConfig( this.panel,
				NewswirePanel.ConfigAction.REMOVE );
	}
}
