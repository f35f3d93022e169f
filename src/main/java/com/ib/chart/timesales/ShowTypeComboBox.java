/*
 * Show-type selector that can restore its selection from the chart window config.
 */
package com.ib.chart.timesales;

import solleza.settings.SettingType;

import jhmds.settings.ChartWindowConfig;

import veldaren.SettingComboBox;

class ShowTypeComboBox extends SettingComboBox {
	private final ChartWindowConfig config;
	final TimeSalesPanel owner;

	ShowTypeComboBox(final TimeSalesPanel owner, ChartWindowConfig config) {
		this.owner = owner;
		this.config = config;
	}

	public void resetToConfig() {
		// The panel's combo is this same box, since TimeSalesPanel builds it with itself as owner;
		// SHOW_TYPE is set to -1 before the configured type is selected.
		TimeSalesPanel.getShowTypeCombo(this.owner).setValue(SettingType.SHOW_TYPE, -1);
		this.setSelectedItem(this.config.getShowType());
	}
}
