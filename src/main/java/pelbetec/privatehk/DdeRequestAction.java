/*
 * Asks the application to prepare DDE, then sends the trimmed label as a request over the DDE
 * client connection.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jutils.Logger;

class DdeRequestAction extends PrivateHotkeyAction{
    DdeRequestAction(String label){
        super(label);
    }
    @Override
    public void execute(ClientApplication application,Component invoker){
        int flag=PrivateHotkeyAction.controlFlag;
        try{
            // Preparation errors are ignored, so the request is still attempted.
            application.prepareDde();
        }catch(Exception e){
        }
        try{
            String parameters=getLabel();
            if(flag==0){
                if(Logger.isEmpty(parameters)){
                    // The message does not stop the request; any exception from it is logged by
                    // the catch below.
                    Logger.showMessage("For DDE request parameters must be initialized");
                }
                application.getDdeClient().getConnection().request(parameters.trim());
            }
        }catch(Exception e){
            Logger.logError("DDE request simulation failed.",e);
        }
    }
}
