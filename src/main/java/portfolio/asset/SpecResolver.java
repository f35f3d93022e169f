package portfolio.asset;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import trader.cm.AccountManager;

/**
 * The accounts a spec stands for: each code of a multiple spec, the session's accounts for a
 * combined one, none for a single plain account.
 */
public class SpecResolver {

  public static final SpecResolver DEFAULT = new SpecResolver();

  public List resolve(AccountSpec spec, boolean withModels) {
    List result = new ArrayList();
    List codes;
    if (spec.isMultiple()) {
      codes = AccountManager.getAccountCodes(spec.getAccount());
    } else if (spec.isCombined()) {
      codes = AccountManager.getInstance().getAccounts();
    } else {
      return result;
    }
    for (Iterator it = codes.iterator(); it.hasNext();) {
      String code = (String) it.next();
      result.add(withModels && spec.isModel() ? new AccountSpec(code, spec.getModel()) : new AccountSpec(code));
    }
    return result;
  }
}
