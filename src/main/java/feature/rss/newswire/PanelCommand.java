/*
 * Swing action that hands each action event to its panel's runAction.
 */
package feature.rss.newswire;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PanelCommand extends AbstractAction
{
	final NewswirePanel panel;

	PanelCommand( NewswirePanel panel )
	{
		this.panel = panel;
	}

	public void actionPerformed( ActionEvent e )
	{
		NewswirePanel.runAction( this.panel );
	}
}
