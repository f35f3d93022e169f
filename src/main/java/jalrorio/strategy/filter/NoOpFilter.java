package jalrorio.strategy.filter;

import jalrorio.ComboContext;

import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIds;
import jsecdef.SecurityDefinition;

/**
 * A filter with no columns that lets every definition of the entry's kind through.
 */
class NoOpFilter extends ColumnFilter2 {

  private static final ColumnIdEnum[] COLUMNS = {  };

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

  /**
   * No column and no test: every definition of the entry's kind passes.
   */
  @Override
  public boolean passes(jalrorio.ComboEntry entry, SecurityDefinition securityDefinition) {
    return true;
  }
}
