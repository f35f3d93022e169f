package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.OrderRow;

import jutils.Logger;

/**
 * Overrides bid and ask of the EC in the selected row. Format is <price;flag;price;flag>
 */
class BidAskOverrideAction extends PrivateHotkeyAction
{
    BidAskOverrideAction(String label)
    {
        super(label);
    }

    @Override
    public void execute(ClientApplication application, Component invoker)
    {
        OrderRow selectedRow = getClient().getMainTable().getSelectedRow();
        ErrorCodes ec = selectedRow == null ? null : selectedRow.getEc();
        // The label is normalized and trimmed before it is split on ';', e.g. "1.5;true;1.6;false"
        // gives four values.
        String[] values = Logger.normalize(getLabel().trim()).split(";");
        if (ErrorCodes.isInvalid(ec))
        {
            getTarget().print("Please select one ticker row");
            return;
        }
        // Bid is overridden only with at least two values and ask only with at least four, so
        // "1.5;true" changes the bid alone.
        if (values.length >= 2)
        {
            // keep the current bid before overriding it
            ec.getSavedQuote().saveBid(ec.getMarketData().getBid());
            ec.getMarketData().overrideBid(Double.parseDouble(values[0]), Boolean.parseBoolean(values[1]));
        }
        if (values.length >= 4)
        {
            // keep the current ask before overriding it
            ec.getSavedQuote().saveAsk(ec.getMarketData().getAsk());
            ec.getMarketData().overrideAsk(Double.parseDouble(values[2]), Boolean.parseBoolean(values[3]));
        }
        // Listeners are notified even when no field was overridden.
        ec.getMarketData().fireUpdate();
    }
}
