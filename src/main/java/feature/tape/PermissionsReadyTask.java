package feature.tape;

/**
 * Applies the permissions update and notifies the listeners
 */
class PermissionsReadyTask implements Runnable
{

    /**
     * Main
     */
    final TapeController controller;

    /**
     * Constructor
     * @param content The controller
     */
    PermissionsReadyTask(final TapeController content){
        
        controller = content;
        
    }
    
    /** Action executed when data is ready*/
    public void run () 
    {

        // Permissions are applied before listeners hear the event, so handlers see the updated
        // state.
        TapeController.permissionsReady(controller);
        controller.fireEvent(TapeEvent.Type.MARKET_DATA_PERMISSIONS);                                    

    }

}
