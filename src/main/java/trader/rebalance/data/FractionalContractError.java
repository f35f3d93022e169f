/*
 * A price error raised with the fractional contract message for a portfolio row. Showing its
 * source selects that row and the row's quantity cell in the portfolio table.
 */
package trader.rebalance.data;

import ji18n.Language;

import trader.common.PriceException;
import trader.common.tag.DateTimeTags;
import trader.rebalance.portfolio.PortfolioRow;
import trader.rebalance.portfolio.PortfolioTable;

public class FractionalContractError extends PriceException {
	private final PortfolioRow portfolio;

	public PortfolioRow getPortfolio() {
		return portfolio;
	}

	public FractionalContractError(PortfolioRow portfolio, PortfolioTable table) {
		super(Language.getString("Fractional_contract_error"), table);
		this.portfolio = portfolio;
	}

	@Override
	protected void showSource() {
		// The cast expects the component to be a PortfolioTable; any other component throws
		// ClassCastException, and if either lookup below gives -1, nothing is selected.
		PortfolioTable PortfolioTable = (PortfolioTable) getComponent();
		int row = PortfolioTable.setSelected(portfolio);
		int col = PortfolioTable.getColumnModel().getColumnIndex(
				DateTimeTags.QUANTITY.getId());
		if ((row == -1) || (col == -1))
			return;
		// The column model already returns the view index, which follows moved columns.
		PortfolioTable.selectCell(row,
				col);
	}
}
