/*
 * Callback holding an owner and a symbol. When a contract loads, it passes both with the loaded
 * expiry to OptionModelHost.applyReference.
 */
package optionmodel;

import jclient.ContractLoadedCallback;
import jclient.ClientApplication;

class ReferenceCallback implements ContractLoadedCallback {
  final String symbol;
  final OptionModelHost owner;

  ReferenceCallback(OptionModelHost owner, String symbol) {
    this.owner = owner;
    this.symbol = symbol;
  }

  public void onLoaded(String expiry, ClientApplication terminal) {
    OptionModelHost.applyReference(owner, symbol, expiry);
  }

}
