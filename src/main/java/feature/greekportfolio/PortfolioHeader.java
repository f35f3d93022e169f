/*
 * Panel holding the components of two parts of the given table, fetched through table accessors
 * and added in that order.
 */
package feature.greekportfolio;

import veldaren.BasicPanel;

class PortfolioHeader extends BasicPanel
{
	final PortfolioTable table;

	private PortfolioHeader(final PortfolioTable table)
	{
        this.table = table;
		this.add(PortfolioTable._access$300(table).getComponent());
		this.add(PortfolioTable._access$400(table).getComponent());
	}

	PortfolioHeader(final PortfolioTable table, final PortfolioTableAccess marker)
	{
	    this(table);
	}
}
