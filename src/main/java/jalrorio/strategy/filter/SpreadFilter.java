package jalrorio.strategy.filter;

import jalrorio.ComboContext;

import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIds;
import jsecdef.SecurityDefinition;

/**
 * Filters by symbol either the spreads (combo definitions) or the single definitions; a generalising
 * filter offers the general value of each column.
 */
class SpreadFilter extends ColumnFilter2 {

  private static final ColumnIdEnum[] COLUMNS = { ColumnIds.SYMBOL };

  private final boolean generalise;
  private final boolean spread;

  SpreadFilter(boolean generalise, boolean spread) {
    this.generalise = generalise;
    this.spread = spread;
  }

  @Override
  public ColumnIdEnum[] getColumns() {
    return COLUMNS;
  }

  @Override
  public Object getValue(SecurityDefinition securityDefinition, ColumnIdEnum columnId,
      boolean returnDescription) {
    return securityDefinition.getValue(columnId, generalise || returnDescription);
  }

  @Override
  protected boolean isAgentMatch(SecurityType securityType, ComboContext context) {
    return (securityType == SecurityType.COMBO) == spread;
  }
}
