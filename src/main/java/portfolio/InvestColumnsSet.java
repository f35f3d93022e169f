/*
 * Column set that adds the invest amount (id 94) and invest percentage (id 95) columns.
 */
package portfolio;

import jcolumn.FlaggedColumnSet;

class InvestColumnsSet extends PortfolioColumns {
  InvestColumnsSet(FlaggedColumnSet source) {
    super(source);
  }

  @Override
  void defineColumns() {
    addColumn(94, "Invest_Amount");
    addColumn(95, "Invest_Percentage");
  }
}
