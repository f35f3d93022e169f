/*
 * Menu listener that has ChartWindow.updateMenus refresh the menus of the chart window given at
 * construction, each time a menu is selected.
 */
package com.ib.chart;

import javax.swing.event.MenuEvent;

import veldaren.MenuListenerAdapter;

class ChartMenuListener extends MenuListenerAdapter
{
	@Override
	public void menuSelected(MenuEvent evt)
	{
		ChartWindow.updateMenus(chartWindow);
	}
	
	/// /// /// PRIVATE /// /// ///
	
	private final ChartWindow chartWindow;
	
	ChartMenuListener( ChartWindow chartWindow)
	{
		this.chartWindow = chartWindow;
	}
}
