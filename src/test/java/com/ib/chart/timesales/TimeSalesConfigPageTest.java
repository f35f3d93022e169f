package com.ib.chart.timesales;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jhmds.settings.ChartWindowConfig;
import solleza.settings.ShowType;

/** The time and sales settings page: What To Show is read from and saved into the window's settings. */
class TimeSalesConfigPageTest {
	@Test
	void whatToShowIsSavedAndResetFromTheSettings() throws Exception {
		ChartWindowConfig config = new ChartWindowConfig();
		TimeSalesConfigPage page = new TimeSalesConfigPage(config);
		SwingUtilities.invokeAndWait(() -> {
			JComponent comp = page.createComponent(null);
			page.refreshComponent(comp);
			ShowTypeComboBox combo = TimeSalesPanel.getShowTypeCombo((TimeSalesPanel) comp);
			assertEquals(ShowType.TRADES, combo.getSelectedItem(), "the stored Trades is selected");
			assertEquals(ShowType.values().length, combo.getItemCount());

			combo.setSelectedItem(ShowType.MIDPOINT);
			try {
				page.saveComponent(comp);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			assertEquals("Midpoint", config.getShowType());

			combo.setSelectedItem(ShowType.BID_ASK);
			page.refreshComponent(comp);
			assertEquals(ShowType.MIDPOINT, combo.getSelectedItem(), "an unsaved choice is dropped on refresh");
		});
	}
}
