package com.ib.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The sub chart prompt's "hide" box: ticked, the chart windows stop asking and a new sub chart
 * takes the current security.
 */
class HideMessageListener implements ActionListener
{
	private final SubChartSecurityDialog dialog;
	private final ChartWindow owner;

	HideMessageListener( SubChartSecurityDialog dialog, ChartWindow owner)
	{
		this.dialog = dialog;
		this.owner = owner;
	}

	public void actionPerformed( ActionEvent e)
	{
		owner.getWindowConfig().setSubChartPromptHidden( SubChartSecurityDialog.getHideMsgCheckBox( dialog).isSelected());
	}
}
