package feature.greekportfolio;

import jalrorio.MarketData;

import jsecdef.SecurityDefinition;

/**
 * Makes the portfolio row of an option from its contract and quote.
 */
class RowFactory
{
	PortfolioRow create(final SecurityDefinition contract, final MarketData marketData)
	{
		return new PortfolioRow(contract, marketData);
	}
}
