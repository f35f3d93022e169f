/*
 * Walks the legs of the combo found from the invoking component and compares each leg's soft
 * dollar value with the previous leg's. It stops with a message when there is no combo, at the
 * first non-option leg, or at the first leg whose soft dollar is blank. When two consecutive legs
 * differ, the later leg's soft dollar is overwritten with "Fake" and "Messed Up" is printed, and
 * the walk continues.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jalrorio.ComboLegs;
import jalrorio.ContractRecord;

import pelbetec.selection.SelectionUtil;

import jsecdef.SecDef;

import jutils.Logger;

/**
 * Checks the soft dollar values of the option legs of the selected combo.
 */
class SoftDollarCheckAction extends PrivateHotkeyAction
{
    SoftDollarCheckAction(String label)
    {
        super(label);
    }

    @Override
    public void execute(ClientApplication client, Component invoker)
    {
        int flag=PrivateHotkeyAction.controlFlag;
        ErrorCodes ec = SelectionUtil.findEc(invoker);
        boolean b;
        if(flag==0) {
            if (ec == null) {
                getTarget().print("No combo selected");
                return;
            }
        }
        if(flag==0){
            if(!ec.isCombo()){
                getTarget().print("No combo selected");
                return;
            }
        }
        ComboLegs legs = ec.getComboLegs();
        String prev = null;

        // A combo with no legs skips the loop and returns without any output.
        for (int i = 0; i < legs.size(); i++)
        {
            ContractRecord contractRecord = legs.get(i);
            if(flag!=0){
                return;
            }
            if(flag==0){
                if (!contractRecord.getContractType().isOption()){
                    final String message = "Non-option leg found";
                    getTarget().print(message);
                    return;
                }
            }
            SecDef secDef = contractRecord.getSecDef();
            String curr;
            // A leg without a SecDef counts as blank and ends the check just like an empty value.
            if(flag!=0||secDef!=null){
                curr=secDef.getSoftDollar();
            }
            else{
                curr=null;
            }
            boolean empty = Logger.isBlank(curr);
            if(flag==0){
                if(empty){
                    final String message = "The leg does not support soft dollar";
                    getTarget().print(message);
                    return;
                }
                // Blank legs return above, so prev is blank only on the first leg, which just
                // seeds prev.
                b=Logger.isBlank(prev);
            }
            else{
                b=empty;
            }
            if(b){
                prev = curr;
            }
            else{
                if(flag==0&&Logger.differs(curr, prev)){
                    contractRecord.getSecDef().setSoftDollar("Fake");
                    final String message = "Messed Up";
                    getTarget().print(message);
                }
                // prev takes the value read before any overwrite. With legs "A", "B", "B", the
                // second leg is marked and the third matches "B" and is left alone.
                prev = curr;
            }
        }
        if(flag==0) {
            return;
        }
        getTarget().print("No combo selected");
    }
}
