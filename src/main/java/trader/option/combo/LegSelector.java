package trader.option.combo;

import jclient.ErrorCodes;

import jalrorio.LegBag;

import jalrotor.models.AccountModel;

/**
 * Asks for the delta of the selected legs' contract; the answer reaches the account model.
 */
class LegSelector
{
  private final DeltaCalculator calculator = new DeltaCalculator();

  void select(ErrorCodes contract, LegBag legs, AccountModel account)
  {
    calculator.requestDelta(contract, legs, account);
  }
}
