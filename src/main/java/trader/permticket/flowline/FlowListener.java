package trader.permticket.flowline;

/**
 * Hears what happens to the order a ticket shows.
 */
public interface FlowListener {

	void onEvent(FlowEvent event);
}
