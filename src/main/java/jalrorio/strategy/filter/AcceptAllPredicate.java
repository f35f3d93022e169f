package jalrorio.strategy.filter;

import jsecdef.SecurityDefinition;

/**
 * Accepts every definition.
 */
class AcceptAllPredicate implements RowPredicate {

  public boolean accept(SecurityDefinition securityDefinition) {
    return true;
  }
}
