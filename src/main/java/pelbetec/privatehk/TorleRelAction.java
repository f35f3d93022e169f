/*
 * For a fixed-income contract selected in the main table, shows the FIXED_INCOME generic tick
 * value when the market data already holds a valid one. Otherwise it subscribes a TorleRelListener
 * for that tick type. It then posts a TorleRelDisposer, built with the same contract and listener,
 * through postDelayed with a delay of 6. Any other selection only shows a message.
 */
package pelbetec.privatehk;

import java.awt.Component;

import torlerel.TorleRelType;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

/**
 * Requests the generic tick of the EC selected in the main table if that EC is fixed income.
 * If the generic tick is already available, prints it instead.
 */
class TorleRelAction extends PrivateHotkeyAction
{
    TorleRelAction(String label)
    {
        super(label);
    }

    @Override
    public void execute(ClientApplication application, Component invoker)
    {
        int flag = PrivateHotkeyAction.controlFlag;
        ErrorCodes ec = application.getMainTable().getSelectedEc();
        if(flag!=0||ec!=null)
        {
            if(flag!=0||ec.getSecType().isFixedIncome())
            {
                double torleRel = ec.getMarketData().getTorleRelValue();
                // Logger.isValid decides whether the cached value is used. The message reads the
                // value again and takes the form symbol(exchange): type name generic tick (id=type
                // id) = value.
                if(flag==0&&Logger.isValid(torleRel))
                {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(ec.getSymbol()).append("(").append(ec.getExchange()).append("): ");
                    sb.append(TorleRelType.FIXED_INCOME.getName());
                    sb.append(" generic tick (id=").append(TorleRelType.FIXED_INCOME.getId()).append(")");
                    sb.append(" = ").append(ec.getMarketData().getTorleRelValue());
                    Logger.showMessage(sb.toString());
                    return;
                }
                TorleRelListener listener = new TorleRelListener(this);
                ec.getTickRequests().subscribe(TorleRelType.FIXED_INCOME,listener);
                // The disposer receives the same listener instance that was subscribed, so the two
                // must stay paired if either one is changed.
                TorleRelDisposer disposer = new TorleRelDisposer(this,ec,listener);
                ec.postDelayed(disposer,6);
            }
            else
            {
                Logger.showMessage("EC's SecType must Fixed Income");
            }
        }
        else
        {
            Logger.showMessage("EC must be selected");
        }
    }
}
