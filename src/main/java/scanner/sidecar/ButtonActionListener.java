/*
 * Opens the template editor of the panel's owning tab each time the settings button it is attached
 * to fires.
 */
package scanner.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener
{
	final SidecarScannerPanel2 panel;

	ButtonActionListener(SidecarScannerPanel2 panel)
	{
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e)
	{
		SidecarScannerPanel2.getOwner(panel).editTemplate();
	}
}
