package feature.rss.newswire;

import java.util.Collection;

import rallero.ContractSupplier;

/**
 * A subscriber that asks for news of the capabilities and, in FILTERED mode, the source codes it
 * names.
 */
public interface NewsContracts extends ContractSupplier {

	Collection getCapabilities();

	NewsContractsSupplier.Mode getMode();

	Collection getSourceCodes();

	/** The contracts the page shows news of. */
	Collection getContracts();
}
