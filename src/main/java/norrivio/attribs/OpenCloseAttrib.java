package norrivio.attribs;

import jalrotor.def.AccountSpec;

/**
 * The open/close flag of an order leg ("O" opens, "C" closes). It is only sent for orders of
 * aggregate (advisor or group) accounts.
 */
public class OpenCloseAttrib {

  public static final String OPEN = "O";
  public static final String CLOSE = "C";

  public static boolean isUnset(String value) {
    return value == null || value.trim().length() == 0;
  }

  public static boolean isApplicable(AccountSpec account, jclient.Exchange exchange) {
    return isApplicable(account, exchange == null ? null : exchange.getCode());
  }

  public static boolean isApplicable(AccountSpec account, String exchange) {
    return account != null && account.isAggregate() && exchange != null && exchange.length() > 0;
  }
}
