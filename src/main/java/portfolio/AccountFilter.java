/*
 * Decides whether an order passes an account filter. Every order must first be allowed; when the
 * filter keeps an account, a specific spec must also match the order's account code, while a
 * non-specific spec must share at least one account with the order's group account list.
 */
package portfolio;

import jalrotor.def.AccountSpec;

import java.util.Collections;
import java.util.List;

import jclient.Order;

import jfa.groups.ListOfAccts;

import jfix.AccountCodes;

import jutils.Logger;

import trader.cm.AccountManager;

class AccountFilter {

  private final AccountSpec account;
  
  private AccountFilter(AccountSpec argAccount) {
    // An empty account code, or a group code, leaves the account null, so matches() then depends
    // on order.isAllowed() alone.
    final boolean passthru = !Logger.hasText(argAccount.getAccountCode());
    if (passthru || AccountCodes.isGroup(argAccount.getAccountCode())) {
      this.account = null;
    } else {
      this.account = argAccount;
    }
  }

  AccountFilter(AccountSpec argAccount, AccountFilterAccess access) {
    this(argAccount);
  }

  public boolean matches(Order order) {
    boolean result = order.isAllowed();

    if (result && this.account != null && order.getAccount() != null) {
      if (this.account.isSpecific()) {
        result = Logger.accountMatches(this.account, order.getAccount().getCode());
      } else {
        final ListOfAccts acl = ResearchView.getInstance().getGroupManager().getAccounts(order.getAccount());
        final List spec = AccountManager.getAccountCodes(this.account.getAccountCode());
        // A null group list rejects the order; otherwise it passes when the two lists share an
        // element.
        result = acl == null ? false : Collections.disjoint(acl, spec) == false;
      }
    }
    return result;
  }
}
