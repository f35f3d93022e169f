package jalrorio.strategy.filter;

/**
 * The expiry range filter that also offers the last expiry as a lower bound and the first as an
 * upper one.
 */
class SimpleFilter2 extends ExpiryRangeFilter {

  @Override
  protected boolean isStrict() {
    return false;
  }
}
