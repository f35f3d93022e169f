/*
 * Runnable that, when run, passes its stored controller and error code to
 * PermTicketController.showError, so showing an error can be queued as a task instead of called
 * directly.
 */
package trader.permticket.embed;

import jclient.ErrorCodes;

/**
 * Shows an error on the controller.
 */
class ComponentUpdateTask implements Runnable
{

    /**
     * Ctor
     */
    ComponentUpdateTask( PermTicketController controller, ErrorCodes error ) {

        owner = controller;
        target = error;
    }

    @Override
    public void run() {

        PermTicketController.showError( owner, target );
    }

    /**
     * Write-once fields.
     */
    final ErrorCodes target;
    final PermTicketController owner;
}
