/*
 * Menu item labelled with its sort type whose clicks go to a SortActionListener holding this item
 * and that type.
 */
package scanner.sidecar;

import javax.swing.JMenuItem;

import scanner.sidecar.vehicle.SortType;

class SortMenuItem extends JMenuItem
{
	final SortMenu menu;

	public SortMenuItem(SortMenu menu, SortType type)
	{
		super(type.toString());
		this.menu = menu;
		addActionListener(new SortActionListener(this, type));
	}
}
