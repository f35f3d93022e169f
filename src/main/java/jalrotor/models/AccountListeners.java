package jalrotor.models;

import jalrotor.AccountListener;
import jalrotor.AccountListenerAdapter;
import jalrotor.AccountValue;

import jutils.NumberParser;
import jutils.ValueMap;

/**
 * Account listeners made from callbacks.
 */
public class AccountListeners {

  private AccountListeners() {
  }

  /**
   * A listener that hands each batch of account values to the callback as a ValueMap: the
   * account's code to its value.
   */
  public static AccountListener wrap(final Callback callback) {
    return new AccountListenerAdapter() {
      @Override
      public void onAccountValues(AccountValue[] values) {
        ValueMap map = new ValueMap();
        for (AccountValue value : values) {
          map.put(value.getOwner().getCode(), NumberParser.toDouble(value.getValue()));
        }
        callback.execute(map);
      }
    };
  }
}
