package rallero;

/**
 * Handles the request keys of a historical data request routed to a farm.
 */
public interface KeyHandler {
}
