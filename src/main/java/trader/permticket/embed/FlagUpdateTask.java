package trader.permticket.embed;

/**
 * Applies a flag to the controller.
 */
class FlagUpdateTask implements Runnable
{

    /**
     * Ctor
     */
    FlagUpdateTask( PermTicketController controller, boolean value ) {

        owner = controller;
        enabled = value;
    }

    @Override
    public void run() {

        // Applies the value captured at construction, whenever this task is eventually run.
        PermTicketController.applyFlag( owner, enabled );
    }

    /**
     * Write-once fields.
     */
    final boolean enabled;
    final PermTicketController owner;
}
