/*
 * Base for filters that narrow a Contract2 of security definitions for one ComboEntry, working
 * over the column ids a subclass returns from getColumns. filter walks the definitions once:
 * PRIMARY and SECONDARY types are kept as they are, and every other definition must pass
 * matchesEntry (type and name matching), then passes (the entry's configured FieldFilter per
 * column), then the caller's RowPredicate. collectValues builds per-column choice sets from
 * getValue, where sets[i] belongs to getColumns()[i]. Subclasses supply getColumns, getValue and
 * isAgentMatch, and may override the matching hooks.
 */
package jalrorio.strategy.filter;

import java.util.HashSet;
import java.util.Iterator;

import jalrorio.ColumnHeader;
import jalrorio.ComboContext;
import jalrorio.ComboEntry;
import jalrorio.MenuBarUi;

import jfix.SecurityType;

import jsecdef.ColumnIdEnum;
import jsecdef.Contract2;
import jsecdef.FieldFilter;
import jsecdef.SecurityDefinition;

import jutils.Logger;

/**
 *
 * A ColumnFilter provides filter implementation for a defined set of Column(s).
 *
 */

public abstract class ColumnFilter2 {

  /**
   * Predicate that the three-argument filter overload passes on when the caller supplies none.
   */
  public static final RowPredicate DEFAULT_PREDICATE = 
      new AcceptAllPredicate();

  /**
   * Shared instances: a subclass that keeps fields between calls, as ExpiryRangeFilter does,
   * shares that state among every user of the constant.
   */
  public static final ColumnFilter2 REJECT_ALL = new RejectAllFilter();
  public static final ColumnFilter2 INCLUDE_ALL = new ThresholdFilter(true);
  public static final ColumnFilter2 EXCLUDE_ALL = new ThresholdFilter(false);
  public static final ColumnFilter2 STRIKE_EXPIRY = new StrikeExpiryFilter();
  public static final ColumnFilter2 NON_SPREAD = new SpreadFilter(false, false);
  public static final ColumnFilter2 SPREAD_FILTER =
          new SpreadFilter(false, true);
  /**
   * Built with the same arguments as NON_SPREAD, but it is a separate instance.
   */
  public static final ColumnFilter2 DIRECTION = new SpreadFilter(false, false);
  public static final ColumnFilter2 EXPIRY_PAIR = new SimpleFilter2();

  public static final ColumnFilter2 EXPIRY_FILTER = new ExpiryRangeFilter();
  public static final ColumnFilter2 THRESHOLD_FILTER =
      new ExpiryPairFilter();
  public static final ColumnFilter2 NO_OP = new NoOpFilter();

  public static final ColumnFilter2 COLUMN_SET = new ColumnSetFilter();
  public static final ColumnFilter2 STRIKE_FILTER = new StrikeFilter();
  public static final ColumnFilter2 DEFAULT_FILTER = new PlainFilter(); 
  
  public static final ColumnFilter2 ROW_COLLECTOR = new ExpiryFilter();
  public static final ColumnFilter2 ACCEPT_FILTER = new DefaultFilter();
  
  public static boolean skipChecks = false;

  /**
   * collectValues passes its generalise flag as the third argument and leaves null results out of
   * the sets.
   */
  public abstract Object getValue(
      SecurityDefinition targetSecurityDefinition,
      ColumnIdEnum columnId,
      boolean returnDescription);

  /**
   * Hook that matchesEntry consults only after the definition's security type has matched the
   * entry's type.
   */
  protected abstract boolean isAgentMatch(
      SecurityType securityType, ComboContext context);

  /**
   * The order of these ids fixes the index of each set that collectValues returns.
   */
  public abstract ColumnIdEnum[] getColumns();

  
  /**
   * Checks the entry's configured FieldFilter for each column in order. The first column with no
   * configured filter ends the check with true, so later columns are not consulted. Example:
   * columns {A, B} with a filter only on B return true at A.
   */
  public boolean passes(ComboEntry entry,
          SecurityDefinition securityDefinition) {
    for (int j = 0; j < getColumns().length; j++) {
      FieldFilter filter =
          entry.getConfig().getFilters().getFilter(getColumns()[j]);
      if (filter == null) {
        return true;
      }
      if (!filter.accepts(securityDefinition)) {
        return false;
      }
    }
    return true;
  }

  /**
   * matchesAgent comes first and, when it is true, skips every other check. Otherwise the type
   * must equal the entry's type, isAgentMatch must accept it, and matchesNames must accept the sub
   * type, option type and liquidity.
   */
  protected boolean matchesEntry(
      SecurityType securityType, 
      String subType,
      String optionType,
      String liquidity,
      ComboContext context, ComboEntry ded) {
    if (matchesAgent(securityType, ded)) {
      return true;
    } else if (ded.getSecurityType() != securityType) {
      return false;
    } else if (!isAgentMatch(securityType, context)) {
      return false;
    }
    if (!matchesNames(ded, subType, optionType, liquidity)) {
      return false;
    }
    return true;
  }
  
  /**
   * An entry field that Logger.isEmpty reports as empty acts as a wildcard, and a set field must
   * equal the definition's value exactly. Example: an empty sub type, an equal option type and a
   * different set liquidity give false.
   */
  protected boolean matchesNames(ComboEntry ded, String subType,
      String optionType, String liquidity) {
    if (Logger.isEmpty(ded.getSubType())) {
      // no sub type set: any sub type matches
    } else if (!ded.getSubType().equals(subType)) {
      return false;
    }
    if (Logger.isEmpty(ded.getOptionType())) {
      // no option type set: any option type matches
    } else if (!ded.getOptionType().equals(optionType)) {
      return false;
    }
    if (Logger.isEmpty(ded.getLiquidity())) {
      return true;
    } else if (!ded.getLiquidity().equals(liquidity)) {
      return false;
    }
    return true;
  }

  
  /**
   * In this base class the shortcut holds only for top-level types and ignores ded; subclasses
   * override it to look at the entry.
   */
  protected boolean matchesAgent(
      SecurityType securityType, ComboEntry ded) {
    if (isTopLevel(securityType)) {
      return true;
    }
    return false;
  }
  
  public final Contract2 filter(
      Contract2 securityDefinitions, ComboEntry ded, ComboContext context) {
    return filter(securityDefinitions, ded, context, DEFAULT_PREDICATE);
  }

  /**
   * Builds a new Contract2 and leaves the input unchanged. Non-top-level definitions are checked
   * in the order matchesEntry, passes, predicate and are skipped at the first failure, so the
   * predicate only sees rows that already passed the column filters.
   */
  public final Contract2 filter(
      Contract2 securityDefinitions, ComboEntry ded, ComboContext context,
          RowPredicate predicate) {
    Contract2 results = new Contract2();
    Iterator iterator = securityDefinitions.iterator();
    while (iterator.hasNext()) {
      SecurityDefinition securityDefinition =
              (SecurityDefinition) iterator.next();
      if (isTopLevel(securityDefinition.getSecurityType())) {
        results.add(securityDefinition);
      } else {
        if (!matchesEntry(securityDefinition.getSecurityType(),
                securityDefinition.getSubType(), securityDefinition.getOptionType(), 
                securityDefinition.getLiquidity(),
            context, ded)
            ) {
          continue;
        }
        if (!passes(ded, securityDefinition)) {
          continue;
        }
        if (!predicate.accept(securityDefinition)) {
          continue;
        }
        results.add(securityDefinition);
      }
    }
    return results;
  }

  protected boolean isTopLevel(SecurityType t) {
    if (t == SecurityType.PRIMARY) {
      return true;
    } else if (t == SecurityType.SECONDARY) {
      return true;
    }
    return false;
  }


  /**
   * Unlike filter, this applies neither passes nor a predicate, so the sets hold every choice
   * before the entry's column filters narrow them. Example: matching definitions with values X, X
   * and Y for column 0 give sets[0] = {X, Y}.
   */
  public HashSet[] collectValues(
      Contract2 securityDefinitions, ComboEntry ded,
      ComboContext context, boolean generalise) {
    HashSet[] sets = new HashSet[getColumns().length];
    for (int i = 0; i < sets.length; i++) {
      sets[i] = new HashSet();
    }

    Iterator i = securityDefinitions.iterator();
    while (i.hasNext()) {
      SecurityDefinition securityDefinition = 
          (SecurityDefinition) i.next();
      for (int j = 0; j < sets.length; j++) {
        // The match test does not depend on j, so it runs once per column and gives the same
        // answer each time for one definition.
        if (!matchesEntry(securityDefinition.getSecurityType(),
                securityDefinition.getSubType(), securityDefinition.getOptionType(),
                securityDefinition.getLiquidity(),
            context, ded)) {
          continue;
        }
        Object value = getValue(
            securityDefinition, getColumns()[j], generalise);
        if (value != null) {
          sets[j].add(value);
        }
      }
    }
    return sets;
  }

  /**
   * Headers are looked up by column id in the ui's headers and added in column order; a column
   * without a header is skipped.
   */
  public void collectInto(MenuBarUi ui, RowCollector collector) {
    for (int i = 0; i < getColumns().length; i++) {
      ColumnHeader header =
          (ColumnHeader) ui.getHeaders().get(getColumns()[i]);
      if (header != null) {
        collector.add(header);
      }
    }
  }

  /**
   * A null array passes, and a null element also passes because matches accepts a null filter.
   */
  protected boolean matchesAll(SecurityDefinition securityDefinition,
      FieldFilter[] filters) {
    if (filters == null) {
      return true;
    }
    for (FieldFilter filter : filters) {
      if (!matches(securityDefinition, filter)) {
        return false;
      }
    }
    return true;
  }

  /**
   * A null array fails, but a null element counts as a match, so {null, f} returns true whatever f
   * does.
   */
  protected boolean matchesAny(SecurityDefinition securityDefinition,
      FieldFilter[] filters) {
    if (filters == null) {
      return false;
    }
    for (FieldFilter filter : filters) {
      if (matches(securityDefinition, filter)) {
        return true;
      }
    }
    return false;
  }

  protected boolean matches(SecurityDefinition securityDefinition, 
      FieldFilter filter) {
    if (filter == null) {
      return true;
    }
    if (!filter.accepts(securityDefinition)) {
      return false;
    }
    return true;
  }

  /**
   * ExpiryRangeFilter uses this to tell a configured bound (non-null, with at least one term) from
   * an absent or empty one.
   */
  protected boolean hasValues(FieldFilter filter1) {
    if (filter1 == null) {
      return false;
    }
    return filter1.getTerms().length > 0;
  }
  


}
