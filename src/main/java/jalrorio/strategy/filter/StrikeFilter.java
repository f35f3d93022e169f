package jalrorio.strategy.filter;

import jalrorio.ComboContext;

import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIds;
import jsecdef.SecurityDefinition;

/**
 * Filters options by strike.
 */
class StrikeFilter extends ColumnFilter2 {

  private static final ColumnIdEnum[] COLUMNS = { ColumnIds.STRIKE };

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
    return securityType.isOption();
  }
}
