package feature.oats.action;

import jclient.ApplicationMode;

/**
 * The "Route Report To IB" hotkey.
 */
public class RouteReportToIBHotkey extends AbstractOatsHotkey {

    public static final String HOTKEY_NAME = "Route_Report_To_IB";

    public RouteReportToIBHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
