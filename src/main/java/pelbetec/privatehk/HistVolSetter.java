package pelbetec.privatehk;

import jclient.ErrorCodes;
import jclient.MarketSnapshot;
import jclient.record.HistVolRecord;

import jutils.Logger;

import trader.common.data.ContractHandler;

/**
 * Applies the label to the contract's real-time historical volatility. "reset" resets it, and a
 * number sets it.
 */
class HistVolSetter implements ContractHandler {
    final SimulationMgr$43 action;

    HistVolSetter(SimulationMgr$43 action) {
        this.action = action;
    }

    public void onContract(ErrorCodes contract) {
        // check contract
        if (ErrorCodes.isInvalid(contract)) {
            // Each null check returns silently, with no message to the user.
            return;
        }

        // get market data for real time hist vol
        MarketSnapshot marketData
                = contract.getMarketData();
        if (marketData == null) {
            return;
        }

        HistVolRecord snapshot = contract.getMarketData().getHistVolRecord();
        if (snapshot == null) {
            return;
        }

        // get real time hist vol
        HistVolRecord histVol = contract.getMarketData().getHistVolRecord();

        // contract string
        String contractString = contract.getContractString();

        // get user input about new hist vol value
        String userInput = action.getLabel();

        // check if it's a reset statement
        double newHvol;
        // The reset check comes before parsing, so "reset" never reaches parseDouble.
        if (Logger.equalsText(userInput, "reset")) {
            // reset hist vol
            histVol.reset();
            // print message
            action.getTarget().append("RTHISTVOL has been reset for " + contractString);
            // break off
            return;
        } // if

        // parse user input
        try {
            // get hist vol
            newHvol = Double.parseDouble(action.getLabel());
            // set
            histVol.setValue(newHvol);

            // msg
            action.getTarget().append("RTHISTVOL has been set for " + contractString);
        } // try
        catch (Exception exc2) {
            // print message
            action.getTarget().append("Invalid input, try again");
        } // catch
    }
}
