/*
 * Value key pairing a string with a SecurityType, for use in hashed collections.
 */
package feature.liquidhours;

import jfix.SecurityType;

import jutils.Logger;

final class ConidKey {
  private final String key;
  private final SecurityType exchange;

  private ConidKey (final String key, final SecurityType exchange) {
    this.key = key;
    this.exchange = exchange;
  }

  @Override
  public int hashCode () {
    final int prime = 31;
    int result = 1;
    result = prime * result + key.hashCode ();
    result = prime * result + exchange.hashCode ();
    return result;
  }

  @Override
  public boolean equals (final Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (! (obj instanceof ConidKey)) return false;
    ConidKey other = (ConidKey) obj;
    if (! Logger.areEqual (key, other.key)) return false;
    // The security type is compared by reference, while the string goes through Logger.areEqual;
    // hashCode combines the same two fields.
    if (exchange != other.exchange) return false;
    return true;
  }

}
