/*
 * Column set that adds only the column with id 94, labelled "Invest_Amount".
 */
package portfolio;

import jcolumn.FlaggedColumnSet;

class InvestAmountColumns extends PortfolioColumns {
  InvestAmountColumns(FlaggedColumnSet source) {
    super(source);
  }

  @Override
  void defineColumns() {
    addColumn(94, "Invest_Amount");
  }
}
