package portfolio;

import jalrotor.def.AccountSpec;

/**
 * Model portfolio rooted at the accounts of the account manager.
 */
public class ManagedAccountPortfolio extends AbstractModelPortfolio {

  /**
   * Creates a new portfolio view.
   * 
   * @param parent the application object -- view reference.
   */
  public ManagedAccountPortfolio(PortfolioContainer parent) {
    // The root spec is chosen on each call, so it follows the account manager's state at that
    // moment.
    super(parent, ErrorCodesManager.createManagedColumns());
  }

  /**
   * @return the root of the accounts tree: AccountSpec.ALL when the account manager has managed
   *         accounts, else its current spec.
   */
  @Override
  protected AccountSpec getRootSpec() {
    if (getAccountManager().hasManagedAccounts()) {
      return AccountSpec.ALL;
    }
    return getAccountManager().getCurrentSpec();
  }

}
