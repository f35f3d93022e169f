package pelbetec;

import feature.destination.DestinationType;

import jclient.ApplicationMode;

import pelbetec.selection.QuantifiedSelection;
import pelbetec.selection.QuantitySpecification;

/**
 * The "Add to Blotter" hotkey: opens the user blotter; selected orders are shown in it, a selected
 * contract gets a new (buy) order there, of the size of the window's Buy hotkey.
 */
public class OpenBlotterAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_to_Blotter";

    public OpenBlotterAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.getContext().getFeatures().getTabFrameFactory().openBlotter(false, null, null, DestinationType.USER);
        QuantifiedSelection selection = new QuantifiedSelection(records, QuantitySpecification.ofBuy(handler.getHotkeyMgr()));
        if (selection.hasOrderIds()) {
            handler.showBlotter(selection);
        } else {
            handler.createBlotterOrder(selection, '1');
        }
    }
}
