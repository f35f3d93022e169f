package rallero;

/**
 * Marks a historical data request that the client routes to a farm.
 */
public interface IHmdsRoutingInfo {
}
