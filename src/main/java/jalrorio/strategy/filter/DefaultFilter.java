package jalrorio.strategy.filter;

import jalrorio.ComboContext;

import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIds;
import jsecdef.SecurityDefinition;

/**
 * Filters any definition of the entry's kind by its symbol.
 */
class DefaultFilter extends ColumnFilter2 {

  private static final ColumnIdEnum[] COLUMNS = { ColumnIds.SYMBOL };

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
