package jalrorio.strategy.filter;

import jalrorio.ComboContext;

import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIds;
import jsecdef.SecurityDefinition;

/**
 * Filters expiring definitions (options too) by expiry.
 */
class ExpiryFilter extends ColumnFilter2 {

  private static final ColumnIdEnum[] COLUMNS = { ColumnIdEnum.EXPIRY };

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
    return securityType.isOption() || securityType == SecurityType.EXPIRING;
  }
}
