/*
 * Configuration panel with a single row: a What_To_Show label, a spacer and a show-type combo
 * bound to the chart window config. Reset copies the config into the combo; save copies the combo
 * back.
 */
package com.ib.chart.timesales;

import solleza.settings.ShowType;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jhmds.settings.ChartWindowConfig;

import trader.action.ActionException;
import trader.common.LayoutHelper;
import trader.common.tag.TagLabel;
import trader.configuration.data.ConfigPanel;

public class TimeSalesPanel extends ConfigPanel {
	private final JLabel showTypeLabel = new TagLabel("What_To_Show");
	private final ShowTypeComboBox showTypeCombo;
	private final ChartWindowConfig config;

	public TimeSalesPanel(ChartWindowConfig config) {
		super(config, false);
		// The inherited title panel is emptied and hidden so only the row below shows.
		this.getTitlePanel().removeAll();
		this.getTitlePanel().setVisible(false);
		this.config = config;
		this.showTypeCombo = new ShowTypeComboBox(this, config);
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel1 = new JPanel();
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.X_AXIS));
		panel1.add(this.showTypeLabel);
		panel1.add(LayoutHelper.createSpacer());
		panel1.add(this.showTypeCombo);
		this.add(panel1);
	}

	public void resetSelection() {
		this.showTypeCombo.resetToConfig();
	}

	public void saveSelection() throws ActionException {
		// A selected item that is not a ShowType throws ClassCastException; a null selection is
		// stored as null.
		this.config.setShowType((ShowType) this.showTypeCombo.getSelectedItem());
	}

	/**
	 * Static accessor through which ShowTypeComboBox reaches the panel's combo.
	 */
	static ShowTypeComboBox getShowTypeCombo(TimeSalesPanel panel) {
		return panel.showTypeCombo;
	}
}
