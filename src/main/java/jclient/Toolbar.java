package jclient;

import com.ib.chart.ChartWindow;

import jhmds.settings.ChartWindows;

import trader.tab.TraderTab;

/**
 * The main tool bar's reach into other windows.
 */
public class Toolbar {

	/**
	 * The chart windows as other windows open and find them.
	 */
	public static class ToolbarExtensions {

		/** The open chart windows. */
		public static ChartWindows charts() {
			return ChartWindows.getInstance();
		}

		/**
		 * Opens a chart of each contract from the first on, the way the chart menu opens one, next
		 * to the tab's window when there is one.
		 */
		public static void openCharts(TraderTab tab, int first, ErrorCodes[] contracts) {
			for (int i = Math.max(first, 0); i < contracts.length; i++) {
				if (ErrorCodes.isEmpty(contracts[i]))
					continue;
				ChartWindow window = ChartWindow.open(contracts[i]);
				if (tab != null && tab.getWindow() != null)
					window.setLocationRelativeTo(tab.getWindow());
			}
		}
	}
}
