package feature.tape;

/**
 * Runs the refresh of the target
 */
class TapeRefresherTask implements Runnable
{
    
    /**
     * Main
     */
    final TapeRefresher target;
    
    /**
     * Constructor
     * @param content The refresh target
     */
    TapeRefresherTask(final TapeRefresher content){
        
        target = content;        
        
    }
    
    public void run () 
    {

        // Delegates to the static refresh on the target passed at construction.
        TapeRefresher.runRefresh(target);
        
    }

}
