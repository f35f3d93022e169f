package rallero;

/**
 * A subscription a chart host is asked to make.
 */
public interface SubscriptionRequest {
}
