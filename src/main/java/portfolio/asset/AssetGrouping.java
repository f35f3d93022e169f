package portfolio.asset;

import jalrotor.def.AccountSpec;

import jfix.SecurityType;

import portfolio.PortfolioCache;
import portfolio.PositionRow;

/**
 * How the positions of one spec and security type are nested in the asset tree.
 */
public abstract class AssetGrouping {

  private final AccountSpec spec;
  private final SecurityType secType;

  protected AssetGrouping(AccountSpec spec, SecurityType secType) {
    this.spec = spec;
    this.secType = secType;
  }

  public abstract AssetRow createPositionRow(PositionRow posRow, PortfolioCache cache, AccountSpec spec, boolean useSymbol);

  public abstract String getName();

  public AccountSpec getSpec() {
    return spec;
  }

  public SecurityType getSecType() {
    return secType;
  }

  public SpecResolver getSpecResolver() {
    return SpecResolver.DEFAULT;
  }

  public boolean isModelAccount(AccountSpec accountSpec) {
    return accountSpec.isModelAccount();
  }

  public boolean isLeaf() {
    return false;
  }

  public boolean isTotal() {
    return false;
  }

  public boolean isExpandable() {
    return false;
  }

  /**
   * A spec belongs to the grouping when it is the grouping's account, or one of the accounts the
   * grouping's spec stands for.
   */
  public boolean includesSpec(PortfolioCache cache, AccountSpec accountSpec) {
    if (!spec.isSpecific()) {
      return true;
    }
    if (spec.getAccount().equals(accountSpec.getAccount())) {
      return true;
    }
    return getSpecResolver().resolve(spec, false).contains(new AccountSpec(accountSpec.getAccount()));
  }
}
