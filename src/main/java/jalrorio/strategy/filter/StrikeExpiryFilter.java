/*
 * Extends the expiry range filter with strike, right and option type columns for option and
 * expiring securities. collectValues resets a map from strike to first expiry and a set of
 * strikes, then runs the expiry collection, whose getValue calls fill both, and finally swaps the
 * strike column for that set. passes first requires the expiry bounds and then the strike and
 * right filters.
 */
package jalrorio.strategy.filter;

import java.util.HashMap;
import java.util.HashSet;

import jalrorio.ComboContext;
import jalrorio.ComboEntry;

import jfix.Rights;
import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIds;
import jsecdef.Contract2;
import jsecdef.FieldFilter;
import jsecdef.SecurityDefinition;

public class StrikeExpiryFilter extends ExpiryRangeFilter {

  private static final ColumnIdEnum[] COLUMNS = {
    ColumnIds.LOWER_EXPIRY, ColumnIds.UPPER_EXPIRY, ColumnIds.RIGHT,
    ColumnIds.EXPIRY_RANGE, ColumnIds.STRIKE, ColumnIds.OPTION_TYPE
  };

  /**
   * Created only in collectValues, so getValue for STRIKE needs an earlier collectValues call on
   * this instance.
   */
  private HashMap strikeExpiryMap;
  private HashSet strikeSet;
  
  @Override
  public ColumnIdEnum[] getColumns() {
    return COLUMNS;
  }
  
  /**
   * This also widens the inherited matchesAgent shortcut: an entry with no option type and no sub
   * type matches any option or expiring definition.
   */
  @Override
  protected boolean isAgentMatch(SecurityType securityType, ComboContext context) {
    boolean matches = false;
    matches |= securityType.isOption();
    matches |= securityType == SecurityType.EXPIRING;
    return matches;
  }

  @Override
  public HashSet[] collectValues(
      Contract2 securityDefinitions, 
      ComboEntry ded, 
      ComboContext context, boolean generalise) {
    strikeExpiryMap = new HashMap();
    strikeSet = new HashSet();
    HashSet[] sets = super.collectValues(securityDefinitions, ded, context,
        generalise);
    // the strike column only offers strikes seen with more than one expiry
    for (int i = 0; i < getColumns().length; i++) {
      ColumnIdEnum columnId = getColumns()[i];
      if (columnId == ColumnIds.STRIKE) {
        sets[i] = strikeSet;
      }
    }
    return sets;
  }

  /**
   * Example: strike 100 first seen with expiry A is recorded; a later 100 with expiry B joins
   * strikeSet, while 105 seen only with A stays out. Later rows are always compared with the first
   * recorded expiry, and the raw strike must be a Double.
   */
  @Override
  public Object getValue(SecurityDefinition securityDefinition,
      ColumnIdEnum columnId, boolean generalise) {
    if (columnId == ColumnIds.STRIKE) {
      Double strike =
          (Double) securityDefinition.getRawValue(ColumnIdEnum.STRIKE, generalise);
      String expiry = (String) strikeExpiryMap.get(strike);
      if (expiry != null) {
        if (!expiry.equals(
            securityDefinition.getRawValue(ColumnIdEnum.EXPIRY, generalise))) {
          strikeSet.add(strike);
          return strike;
        }
      }
      if (expiry == null) {
        strikeExpiryMap.put(strike,
            (String) securityDefinition.getRawValue(ColumnIdEnum.EXPIRY, generalise));
      }
      return strike;
    }
    if (columnId == ColumnIds.RIGHT) {
      char rightChar;
      // A right of '2' yields null, which collectValues leaves out of the RIGHT column.
      if (securityDefinition.getRight() == '2') {
          return null;
      } else {
        rightChar = securityDefinition.getRight();
      }
      return Rights.fromChar(rightChar);
    }
    if (columnId == ColumnIds.OPTION_TYPE) {
      return securityDefinition.getOptionType();
    }
    return super.getValue(securityDefinition, columnId, generalise);
    
  }
  
  /**
   * Null strike or right filters pass through matchesAll, and the OPTION_TYPE column has no check
   * here.
   */
  @Override
  public boolean passes(ComboEntry ded, SecurityDefinition securityDefinition) {
    if (!super.passes(ded, securityDefinition)) {
      return false;
    }
    FieldFilter strikeFilter = null;
    FieldFilter rightsFilter = null;
    for (int i = 0; i < getColumns().length; i++) {
      ColumnIdEnum columnId = getColumns()[i];
      if (columnId == ColumnIds.STRIKE) {
        strikeFilter = ded.getConfig().getFilters()
            .getFilter(columnId);
      }
      if (columnId == ColumnIds.RIGHT) {
        rightsFilter = ded.getConfig().getFilters()
            .getFilter(columnId);
      }
    }
    return matchesAll(securityDefinition, new FieldFilter[] {
      strikeFilter, rightsFilter
    });
  }
  
}
