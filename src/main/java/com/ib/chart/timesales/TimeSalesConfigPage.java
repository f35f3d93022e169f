/*
 * Settings page for time and sales: it creates a TimeSalesPanel over the shared ChartWindowConfig,
 * reloads its show-type selection on refresh and writes it back on save; cleanup does nothing.
 */
package com.ib.chart.timesales;

import javax.swing.JComponent;

import jclient.ApplicationMode;

import jhmds.settings.ChartWindowConfig;

import belvalio.IContentProvider;

import trader.action.ActionException;
import trader.common.tag.Tags;
import trader.configuration.data.ConfigPage;

public class TimeSalesConfigPage extends ConfigPage {
	private ChartWindowConfig config;
	
	public TimeSalesConfigPage(ChartWindowConfig config){
		super(Tags.TIME_SALES_SETTINGS, ApplicationMode.FINANCIAL_DATA);
		this.config = config;
	}
	@Override
	public void refreshComponent(JComponent comp) {
		((TimeSalesPanel)comp).resetSelection();
	}
	
	@Override
	public void cleanupComponent(JComponent comp) {
		
	}
	
	@Override
	public JComponent createComponent(IContentProvider provider) {
		return new TimeSalesPanel(config);
	}
	@Override
	public void saveComponent(JComponent comp) throws ActionException{
		((TimeSalesPanel)comp).saveSelection();
	}

	
}
