/*
 * Offers lower and upper expiry choices and the expiry ranges between them, and filters
 * definitions by the chosen bounds. collectValues clears minExpiry and maxExpiry, and then the
 * base collection calls getValue, which records the earliest and latest raw expiry among matching
 * definitions. Those extremes are then trimmed from the upper and lower columns, and each lower
 * and upper pair becomes an ExpiryRange. Because the two fields carry state between getValue
 * calls, one collectValues run must finish before another starts on the same instance.
 */
package jalrorio.strategy.filter;

import java.util.HashSet;
import java.util.Iterator;

import jalrorio.ComboContext;
import jalrorio.ComboEntry;
import jalrorio.strategy.ExpiryRange;

import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIds;
import jsecdef.Contract2;
import jsecdef.FieldFilter;
import jsecdef.SecurityDefinition;

import jutils.Logger;

import optionmodel.Expiry;

/**
 * Expiry set is supposed to start with lower and follow with upper expiry.
 *
 */

public class ExpiryRangeFilter extends ColumnFilter2 {

  private static final ColumnIdEnum[] COLUMNS = {
    ColumnIds.LOWER_EXPIRY, ColumnIds.UPPER_EXPIRY, ColumnIds.EXPIRY_RANGE
  };

  /**
   * Earliest and latest raw expiry strings, ordered by String.compareTo, that getValue has seen
   * since the last reset in collectValues.
   */
  private String minExpiry;
  private String maxExpiry;

  @Override
  public ColumnIdEnum[] getColumns() {
    return COLUMNS;
  }
  
  /**
   * When true, the overall latest expiry is not offered as a lower bound, and the overall earliest
   * is not offered as an upper bound.
   */
  protected boolean isStrict() {
    return true;
  }

  @Override
  protected boolean isAgentMatch(SecurityType securityType, ComboContext context) {
    if (securityType == SecurityType.EXPIRING) {
      return true;
    }
    return false;
  }
  
  /**
   * With this false, filter keeps no definition unconditionally, so every definition goes through
   * matchesEntry and passes.
   */
  @Override
  protected boolean isTopLevel(SecurityType t) {
    return false;
  }
  
  /**
   * Short-circuits matchesEntry for a type that isAgentMatch accepts, when the entry sets neither
   * option type nor sub type; the entry's security type and liquidity are then not checked. The
   * null context is ignored by the isAgentMatch overrides here and in StrikeExpiryFilter.
   */
  @Override
  protected boolean matchesAgent(SecurityType s, ComboEntry ded) {
    if (!isAgentMatch(s, null)) {
      return false;
    } if (!Logger.isEmpty(ded.getOptionType())) {
      return false;
    } if (!Logger.isEmpty(ded.getSubType())) {
      return false;
    }
    return true;
  }
 
  @Override
  public HashSet[] collectValues(
      Contract2 securityDefinitions, 
      ComboEntry ded, 
      ComboContext context, boolean generalise) {
    minExpiry = null;
    maxExpiry = null;
    HashSet[] sets = super.collectValues(securityDefinitions, ded, context,
        generalise);
    
    HashSet lowerColumn = null;
    HashSet upperColumn = null;
    HashSet rangeColumn = null;

    // Example with matching expiries "A" < "B" < "C": minExpiry is "A" and maxExpiry is "C", so
    // the lower column becomes {A, B} and the upper column {B, C}.
    for (int i = 0; i < sets.length; i++) {
      if (getColumns()[i] == ColumnIds.LOWER_EXPIRY) {
        if (isStrict()) {
          sets[i].remove(maxExpiry);
        }
        lowerColumn = sets[i];
      }
      if (getColumns()[i] == ColumnIds.UPPER_EXPIRY) {
        if (isStrict()) {
          sets[i].remove(minExpiry);
        }
        upperColumn = sets[i];
      }
      if (getColumns()[i] == ColumnIds.EXPIRY_RANGE) {
        rangeColumn = sets[i];
      }
    }

    // Returns the sets unchanged when a subclass's columns lack any of the three ids.
    if (lowerColumn == null) return sets;
    if (upperColumn == null) return sets;
    if (rangeColumn == null) return sets;
    
    // a failed parse keeps the previously parsed expiry
    Expiry upper = null;
    Expiry lower = null;
    // Each lower value is paired with each upper value, so the range column gains up to lower size
    // times upper size entries, on top of what getValue returned for EXPIRY_RANGE.
    Iterator i =  lowerColumn.iterator();
    while (i.hasNext()) {
      try {
        lower = new Expiry((String) i.next());
      } catch (Exception ex) {
        Logger.error(ex);
      }
      Iterator j =  upperColumn.iterator();
      while (j.hasNext()) {
        try {
          upper = new Expiry((String) j.next());
        } catch (Exception ex) {
          Logger.error(ex);
        }
        ExpiryRange range = null;
        // ExpiryRange.of may give null for a pair, and that pair is then left out.
        if (lower != null & upper != null) {
          range = ExpiryRange.of(upper, lower);
        }
        if (range != null) {
          rangeColumn.add(range);
        }
      }
    }
    
    return sets;
    
  }
  
  /**
   * Only the lower and upper filters are read, and the base per-column check is not run, so an
   * EXPIRY_RANGE filter has no effect here. With both bounds set, at least one of the two filters
   * must accept the definition and both side comparisons must hold. With one bound, only that side
   * is compared; with none, every definition passes.
   */
  @Override
  public boolean passes(ComboEntry ded, SecurityDefinition securityDefinition) {
    FieldFilter lowerFilter = null;
    FieldFilter upperFilter = null;
    for (int i = 0; i < getColumns().length; i++) {
      ColumnIdEnum columnId = getColumns()[i];
      if (columnId == ColumnIds.LOWER_EXPIRY) {
        lowerFilter = ded.getConfig().getFilters()
            .getFilter(columnId);
      }
      if (columnId == ColumnIds.UPPER_EXPIRY) {
        upperFilter = ded.getConfig().getFilters()
            .getFilter(columnId);
      }
    }
    boolean hasLowerFilter = hasValues(lowerFilter);
    boolean hasUpperFilter = hasValues(upperFilter);
    if (hasLowerFilter) {
      if (hasUpperFilter) {
        if (!matchesAny(securityDefinition, new FieldFilter[] {
          lowerFilter, upperFilter
        })) {
          return false;
        }
        if (!compareSide(securityDefinition, lowerFilter, 1)) {
          return false;
        }
        if (!compareSide(securityDefinition, upperFilter, -1)) {
          return false;
        }
        return true;
      }
    }
    if (hasLowerFilter) {
        return compareSide(securityDefinition, lowerFilter, 1);
      }
    if (hasUpperFilter) {
      return compareSide(securityDefinition, upperFilter, -1);
    }
    return true;
  }

  /**
   * Example: value B with lower terms {A, C} passes side 1 when compare(B, A) is non-negative,
   * even if compare(B, C) is negative. Null or empty terms accept.
   */
  private boolean compareSide(SecurityDefinition securityDefinition, FieldFilter  filter,
      int side) {
    Object value = filter.extractValue(securityDefinition);
    Object[] terms = filter.getTerms();
    if (terms == null) {
      return true;
    }
    if (terms.length > 0) {
      for (Object term : terms) {
        if (side * filter.compare(value, term) >= 0) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Both bound columns return the raw EXPIRY value and, as a side effect, widen minExpiry and
   * maxExpiry. The raw value must be a String for the casts. Every other column, EXPIRY_RANGE
   * included, uses the definition's own getValue.
   */
  @Override
  public Object getValue(SecurityDefinition securityDefinition,
      ColumnIdEnum columnId, boolean generalise) {
    if (columnId  == ColumnIds.LOWER_EXPIRY || columnId == ColumnIds.UPPER_EXPIRY) {
      Object o =
          securityDefinition.getRawValue(ColumnIdEnum.EXPIRY, generalise);
      if (o != null) {
        if (minExpiry == null) {
          minExpiry =
              (String) securityDefinition.getRawValue(ColumnIdEnum.EXPIRY, generalise);
        } else {
          String expiry =
              (String) securityDefinition.getRawValue(ColumnIdEnum.EXPIRY, generalise);
          if (expiry.compareTo(minExpiry) < 0) {
              minExpiry =
                  (String) securityDefinition.getRawValue(ColumnIdEnum.EXPIRY, generalise);
          }
        }
        if (maxExpiry == null) {
            maxExpiry =
              (String) securityDefinition.getRawValue(ColumnIdEnum.EXPIRY, generalise);
          } else {
            String expiry =
                (String) securityDefinition.getRawValue(ColumnIdEnum.EXPIRY, generalise);
            if (expiry.compareTo(maxExpiry) > 0) {
                maxExpiry =
                    (String) securityDefinition.getRawValue(ColumnIdEnum.EXPIRY, generalise);
            }
          }        
      }
      return securityDefinition.getRawValue(ColumnIdEnum.EXPIRY, generalise);
    }
    return securityDefinition.getValue(columnId, generalise);
  }
  
}
