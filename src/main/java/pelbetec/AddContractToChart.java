package pelbetec;

import jclient.ApplicationMode;

/**
 * The "AddContractToChart" hotkey: adds the first selected row's contract as a row of the open chart (the focused one, else the newest), which asks for its bars; with no chart open it opens one.
 */
public class AddContractToChart extends HotkeyAction {

    public static final String HOTKEY_NAME = "AddContractToChart_HotKey";

    public AddContractToChart() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (records == null || records.length == 0 || records[0].getContract() == null) {
            throw ActionException.invalidSelection();
        }
        com.ib.chart.ChartWindow chart = null;
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w instanceof com.ib.chart.ChartWindow && w.isVisible() && (chart == null || !chart.isFocused())) {
                chart = (com.ib.chart.ChartWindow) w;
            }
        }
        if (chart == null) {
            com.ib.chart.ChartWindow.open(records[0].getContract());
        } else {
            chart.getModel().appendECRow(records[0].getContract());
        }
    }
}
