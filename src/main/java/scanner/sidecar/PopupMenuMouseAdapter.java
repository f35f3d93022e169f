package scanner.sidecar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows a sidecar scanner tab's menu on a right click in its header; a double click edits the
 * tab's template.
 */
class PopupMenuMouseAdapter extends MouseAdapter
{
	private final SidecarScannerPanel2 panel;
	private final SidecarScannerTab tab;
	private final JPopupMenu menu;

	PopupMenuMouseAdapter(SidecarScannerPanel2 panel, SidecarScannerTab tab, JPopupMenu menu)
	{
		this.panel = panel;
		this.tab = tab;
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

	public void mouseClicked(MouseEvent e)
	{
		if (e.getClickCount() == 2 && !e.isPopupTrigger())
			tab.editTemplate();
	}

	private void show(MouseEvent e)
	{
		if (e.isPopupTrigger())
			menu.show(e.getComponent(), e.getX(), e.getY());
	}

	SidecarScannerPanel2 getPanel()
	{
		return panel;
	}
}
