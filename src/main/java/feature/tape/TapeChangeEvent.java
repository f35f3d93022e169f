package feature.tape;

import java.util.EventObject;

/**
 * MVC event
 */
public class TapeChangeEvent extends EventObject implements veldaren.wintab.WintabEvent
{
    
    /**
     * Event type
     */
    private final TapeEvent.Type type;
    
    /**
     * Returns the event type
     * @return The event type
     */
	public TapeEvent.Type getType()
    {
        
        return type;
        
    }

    /**
     * Returns true if the event is related to the contract or the rendered contract
     * @return True if the event is related to the contract
     */
	public boolean isContract() {
        
        // Both the contract and the rendered-contract changes count as contract events.
        return type == TapeEvent.Type.CONTRACT || type == TapeEvent.Type.RENDERED_CONTRACT;
        
    }

    /**
     * Returns true if the event is related to the observing status
     * @return True if the event is related to the observing status
     */
	public boolean isObservingStatus() 
    {
        
        return type == TapeEvent.Type.OBSERVING_STATUS;
        
    }
    
    /**
     * Returns true if the event is related to market data permissions
     * @return True if the event is related to market data permissions 
     */
    public boolean isMarketDataPermissions() {
        
        return type == TapeEvent.Type.MARKET_DATA_PERMISSIONS;
        
    }
    
    /**
     * Class data
     * @param controller Class data
     * @param type Event type
     */
    public TapeChangeEvent(final TapeController controller, final TapeEvent.Type type)
    {
        
        // The controller is the event source and must not be null, or EventObject throws.
        super(controller);
        this.type = type;
        
    }

}
