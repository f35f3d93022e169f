package portfolio;

import jclient.AccountRow;
import jclient.CashBalanceRow;
import jclient.ModelRow;
import jclient.OrderRow;

import jcolumn.AbstractPositionColumn;
import jcolumn.Column;
import jcolumn.portfolio.PositionValueColumn;

import ji18n.Language;

/**
 * A column of a portfolio table: the position and cost of a position row, the cash of an account
 * or model row, the market value of a position or account row.
 */
class PortfolioColumn extends Column {

  static final int POSITION = 9001;
  static final int AVG_COST = 9002;
  static final int TOTAL_CASH = 9003;
  static final int MARKET_VALUE = 9004;

  private static final PositionValueColumn positionValue = new PositionValueColumn();

  PortfolioColumn(int id, String key) {
    super(id);
    setTitle(Language.get(key));
  }

  @Override
  public Object valueOf(Object row) {
    double value = Double.MAX_VALUE;
    switch (getId()) {
      case POSITION:
        if (row instanceof PositionRow) {
          return String.valueOf(Math.round(((PositionRow) row).getQuantity()));
        }
        break;
      case AVG_COST:
        if (row instanceof PositionRow) {
          value = ((PositionRow) row).getAverageCost();
        }
        break;
      case TOTAL_CASH:
        if (row instanceof ModelRow) {
          value = ((ModelRow) row).getTotalCash();
        } else if (row instanceof AccountRow) {
          value = ((AccountRow) row).getTotalCash();
        } else if (row instanceof CashBalanceRow) {
          value = ((CashBalanceRow) row).getTotal();
        }
        break;
      case MARKET_VALUE:
        if (row instanceof OrderRow) {
          value = ((OrderRow) row).getValue(positionValue, false);
        }
        break;
      default:
        return null;
    }
    return value == Double.MAX_VALUE ? null : AbstractPositionColumn.format(value);
  }
}
