package trader.option.combo;

import jclient.ErrorCodes;

/**
 * A row of the combo table that describes the combo rather than picking a leg.
 */
abstract class EventDescriber
  extends LegRow
{
  EventDescriber(ErrorCodes security, int quantity)
  {
    super(security, quantity);
  }

  @Override
  public boolean isReadOnly()
  {
    return true;
  }
}
