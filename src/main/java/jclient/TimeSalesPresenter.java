package jclient;

import java.util.TimeZone;

import javax.swing.JFrame;

import solleza.ChartController;
import solleza.HmdsRequest;

import pelbetec.selection.HotkeyAction;
import pelbetec.selection.SelectionSource;

/**
 * A time and sales provider that presents its windows in tabs: a frame asked for is the tab
 * window presenting the contract.
 */
public interface TimeSalesPresenter extends TimeSalesProvider {

    JFrame presentWindow(HmdsRequest sender, String text, Object item, HotkeyAction groupAction, Contract2 contract, TimeZone tz, long expire, long wait, long place);

    default JFrame createFrame(ChartController chartController, String string, Object object, SelectionSource selectionSource, ErrorCodes errorCodes, TimeZone timeZone, long l2, long l3, long l4) {
        Contract2 contract = errorCodes instanceof Contract2 ? (Contract2) errorCodes : ErrorCodes.isEmpty(errorCodes) ? Contract2.EMPTY_CONTRACT : Contract2.of(errorCodes);
        return presentWindow(chartController, string, object, selectionSource instanceof HotkeyAction ? (HotkeyAction) selectionSource : null, contract, timeZone, l2, l3, l4);
    }
}
