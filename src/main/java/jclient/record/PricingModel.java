package jclient.record;

/**
 * How a contract's prices are modelled (a record view's flags are one): whether its prices are
 * theoretical.
 */
public interface PricingModel {
	boolean isTheoretical();
}
