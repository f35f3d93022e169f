/*
 * Parses a comma-separated label of contract id, bid size, bid price, ask price and ask size,
 * finds that contract in the client's contract registry, and writes the values into its market
 * data as a simulated quote. The update time is stamped first, then each of the four values is set
 * on its own. A single fireUpdate at the end announces all the changes together. Bad input yields
 * a usage message or a logged exception.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

/**
 * Simulate bid/ask/size change for market data. Format is <ecid,BidSize,BidPrice,AskPrice,AskSize>
 */
class BidAskSimulationAction extends PrivateHotkeyAction
{
    BidAskSimulationAction(String label)
    {
        super(label);
    }

    @Override
    public void execute(ClientApplication application,Component invoker)
    {
        int flag=PrivateHotkeyAction.controlFlag;
        String val = getLabel();
        try
        {
            String s;
            if(flag!=0||!Logger.isEmpty(val)){
                s=val;
                List tokens = java.util.Arrays.asList(Logger.split(s, ","));
                // With fewer than five tokens the code falls through to the usage message below;
                // tokens after the fifth are ignored.
                if (flag != 0 || tokens.size() >= 5) {
                    String stringEcId = flag != 0 ? val : (String) tokens.get(0);
                    final String stringBidSize = (String) tokens.get(1);
                    final String stringBidPrice = (String) tokens.get(2);
                    final String stringAskPrice = (String) tokens.get(3);
                    final String stringAskSize = (String) tokens.get(4);

                    // A non-numeric contract id throws here and ends in the outer catch, which
                    // logs it without printing the usage text.
                    int ecId = Integer.parseInt(stringEcId);
                    ErrorCodes ec = ClientApplication.instance().getContractRegistry().find(ecId);
                    // An id that the registry does not resolve to a valid contract ends silently
                    // at the return below, with no message.
                    if(flag!=0||!ErrorCodes.isInvalid(ec)){
                        ec.getMarketData().setUpdateTime(System.currentTimeMillis(),true,false);
                        // Each value is parsed in its own try, so a bad field leaves only that
                        // field unchanged: "7,100,10.5,x,200" sets bid 10.5, bid size 100 and ask
                        // size 200 but keeps the current ask.
                        try
                        {
                            double bid = Double.parseDouble(stringBidPrice);
                            ec.getMarketData().setBid(bid);
                        }
                        catch (Exception e)
                        {
                        }

                        try
                        {
                            double ask = Double.parseDouble(stringAskPrice);
                            ec.getMarketData().setAsk(ask);
                        }
                        catch (Exception e)
                        {
                        }

                        try
                        {
                            int bidSize = Integer.parseInt(stringBidSize);
                            ec.getMarketData().setBidSize(bidSize);
                        }
                        catch (Exception e)
                        {
                        }

                        try
                        {
                            int askSize = Integer.parseInt(stringAskSize);
                            ec.getMarketData().setAskSize(askSize);
                        }
                        catch (Exception e)
                        {
                        }
                        ec.getMarketData().fireUpdate();
                    }
                    return;
                }
            }
            getTarget().print("Please enter 'Contract id,Bid Size,Bid Price,Ask Price,Ask Size'");
        }
        catch (Exception e)
        {
            Logger.log(e);
        }
    }
}
