package rallero;

/**
 * What a farm's tick is delivered to: a contract's quote (jclient.ErrorCodes) or a generic tick
 * subscription (torlerel.TorleRelSubscription).
 */
public interface TickEvent {
}
