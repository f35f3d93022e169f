package jalrorio.strategy.filter;

import jsecdef.SecurityDefinition;

/**
 * A last test a definition must pass to stay in a filter's result.
 */
public interface RowPredicate {

  boolean accept(SecurityDefinition securityDefinition);
}
