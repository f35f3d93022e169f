package jclient.record;

/**
 * A listener of the net pricing manager.
 */
public interface NetPricingListener extends NewsDetailPanel {
}
