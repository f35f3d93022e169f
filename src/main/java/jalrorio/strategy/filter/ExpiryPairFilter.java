package jalrorio.strategy.filter;

import jalrorio.ComboContext;

import jfix.SecurityType;

/**
 * The expiry range filter over options as well as expiring definitions.
 */
class ExpiryPairFilter extends ExpiryRangeFilter {

  @Override
  protected boolean isAgentMatch(SecurityType securityType, ComboContext context) {
    return securityType.isOption() || super.isAgentMatch(securityType, context);
  }
}
