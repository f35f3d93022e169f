package feature.market;

import feature.market.efp.BasisPointsComputationUsage;

/**
 * Hears that the basis point computation of a contract changed, for the use it names.
 */
public interface BasisPointsComputationListener {
	BasisPointsComputationUsage getBasisPointsUsage();

	void onComputationChanged();
}
