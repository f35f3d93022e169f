package jalrorio.strategy.filter;

import jalrorio.ComboContext;

import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIds;
import jsecdef.SecurityDefinition;

/**
 * Filters by the whole set of an option's columns: symbol, expiry, strike and right.
 */
class ColumnSetFilter extends ColumnFilter2 {

  private static final ColumnIdEnum[] COLUMNS = { ColumnIds.SYMBOL, ColumnIdEnum.EXPIRY, ColumnIds.STRIKE, ColumnIds.RIGHT };

  @Override
  public ColumnIdEnum[] getColumns() {
    return COLUMNS;
  }

  @Override
  public Object getValue(SecurityDefinition securityDefinition, ColumnIdEnum columnId,
      boolean returnDescription) {
    return securityDefinition.getValue(columnId, returnDescription);
  }

  @Override
  protected boolean isAgentMatch(SecurityType securityType, ComboContext context) {
    return true;
  }
}
