/*
 * Hotkey action that sets the immediate expiry from ExpiryFormat on contracts in the client's
 * registry. Each FUT contract with symbol ES gets it in its details, and each combo whose first
 * leg has symbol IBM gets it on that leg's contract. Every change is logged with the resulting
 * expiry.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jalrorio.ContractRecord;

import jfix.SecurityType;

import obtator.jutils.ExpiryFormat;

class SimulationMgr$73 extends PrivateHotkeyAction {
    final PrivateHotkeyGroup this$0;

    SimulationMgr$73(PrivateHotkeyGroup group, String name) {
        super(name);
        this.this$0 = group;
    }

    @Override
    public void execute(ClientApplication clientApp, Component aComp) {
        // Only ES futures set this flag. A registry holding only matching IBM combos still ends
        // with the message that no ES FUT contracts were found.
        boolean atLeastOneFound = false;
        String imdExpiry = ExpiryFormat.immediateExpiry();
        // The registry list is cast without a check, so an element of another type throws
        // ClassCastException in this loop.
        for (ErrorCodes c : (List<ErrorCodes>) getClient().getContractRegistry().getContracts()) {
            SecurityType st = c.getSecurityType();
            boolean match = st == SecurityType.FUT && "ES".equals(c.getSymbol());
            if (match) {
                c.getDetails().setExpiry(imdExpiry);
                getTarget().log(c.getDescription() + " new expiry=" + c.getExpiry());
                atLeastOneFound = true;
            } else if (c.isCombo()) {
                boolean comboMatch = "IBM".equals(c.getCombo().getFirstLeg().getSymbol());
                if (comboMatch) {
                    ContractRecord sr = c.getCombo().getFirstLeg();
                    sr.getContract().setExpiryDate(imdExpiry);
                    getTarget().log(c.getDescription() + " new expiry=" + sr.getContract().getExpiry());
                }
            }
        }
        if (!atLeastOneFound)
            getTarget().log("No ES FUT contracts found");
    }
}
