package trader.option.combo;

import jclient.ErrorCodes;

import jfix.PutCall;

/**
 * Rule bound to no contract and without a put/call filter.
 */
class DefaultComboRule
  extends EventDescriber
{
  /**
   * Null leaves the put/call side unrestricted.
   */
  @Override
  public PutCall getRule()
  { return null; }

  public DefaultComboRule() {
    super(ErrorCodes.NO_CONTRACT, Integer.MAX_VALUE);
  }
}
