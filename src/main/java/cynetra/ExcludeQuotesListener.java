/*
 * An action listener that makes the excluded-quotes panel recompute which distance controls are
 * enabled whenever either check box is clicked.
 */
package cynetra;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExcludeQuotesListener implements ActionListener
{
final ExcludedQuotesPanel panel;
	ExcludeQuotesListener( ExcludedQuotesPanel panel) {this.panel = panel;
	}
	public void actionPerformed( ActionEvent event )
	{
		panel.refreshEnabled();
	}
}
