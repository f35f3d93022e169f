package pelbetec;

import jclient.ApplicationMode;

/**
 * The "NewChart HotKey" hotkey: a chart of the selected contract.
 */
public class NewChartAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "NewChart_HotKey";

    public NewChartAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    /** Opens the chart of the first selected contract. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (records == null || records.length == 0 || records[0].getContract() == null) {
            throw new ActionException("No contract selected", ActionException.INVALID_SELECTION);
        }
        com.ib.chart.ChartWindow.open(records[0].getContract());
    }
}
