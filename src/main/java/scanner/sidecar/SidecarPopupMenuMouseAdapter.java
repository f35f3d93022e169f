package scanner.sidecar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows a sidecar scanner panel's menu on a right click in the empty part of its grid.
 */
class SidecarPopupMenuMouseAdapter extends MouseAdapter
{
	private final SidecarScannerPanel panel;
	private final JPopupMenu menu;

	SidecarPopupMenuMouseAdapter(SidecarScannerPanel panel, JPopupMenu menu)
	{
		this.panel = panel;
		this.menu = menu;
	}

	public void mousePressed(MouseEvent e)
	{
		show(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		show(e);
	}

	private void show(MouseEvent e)
	{
		if (e.isPopupTrigger())
			menu.show(e.getComponent(), e.getX(), e.getY());
	}

	SidecarScannerPanel getPanel()
	{
		return panel;
	}
}
