package scanner.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import scanner.sidecar.vehicle.SortType;

class SortActionListener implements ActionListener
{
	final SortMenuItem item;
	final SortType type;

	SortActionListener(SortMenuItem item, SortType type)
	{
		this.item = item;
		this.type = type;
	}

	public void actionPerformed(ActionEvent e)
	{
		SortMenu.applySort(item.menu, type);
	}
}
