/*
 * Its column check rejects every definition and it offers no values, yet filter still returns
 * PRIMARY and SECONDARY definitions, because the base keeps those without calling passes.
 */
package jalrorio.strategy.filter;

import java.util.HashSet;

import jalrorio.ComboContext;
import jalrorio.ComboEntry;

import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIds;
import jsecdef.Contract2;
import jsecdef.SecurityDefinition;

/**
 *
 * A filter that allows nothing to be matched.
 */

public final class RejectAllFilter extends ColumnFilter2 {

  private static final ColumnIdEnum[] COLUMNS = {
    ColumnIds.SYMBOL
  };

  @Override
  public boolean passes(ComboEntry ded,
          SecurityDefinition securityDefinition) {
    return false;
  }

  @Override
  public ColumnIdEnum[] getColumns() {
    return COLUMNS;
  }

  @Override
  public Object getValue(SecurityDefinition securityDefinition,
                         ColumnIdEnum columnId,
                         boolean returnDescription) {
    return null;
  }
  
  @Override
  protected boolean isAgentMatch(SecurityType securityType, ComboContext context) {
    return false;
  }

  /**
   * The only set holds a copy of the entry's symbols for the context; securityDefinitions is not
   * read.
   */
  @Override
  public HashSet[] collectValues(
      Contract2 securityDefinitions, ComboEntry ded,
      ComboContext context, boolean generalise) {
    HashSet[] sets = new HashSet[1];
    sets[0] =
        new HashSet(ded.getSymbols(context));
    return sets;
  }

}
