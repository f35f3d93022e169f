package jalrorio.strategy.filter;

import jalrorio.ComboContext;
import jalrorio.ComboEntry;

import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.SecurityDefinition;

/**
 * Takes all or none of the definitions of the entry's kind, whatever their columns.
 */
class ThresholdFilter extends ColumnFilter2 {

  private static final ColumnIdEnum[] COLUMNS = {};

  private final boolean include;

  ThresholdFilter(boolean include) {
    this.include = include;
  }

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
    return include;
  }

  @Override
  public boolean passes(ComboEntry entry, SecurityDefinition securityDefinition) {
    return include;
  }
}
