package jclient;

import jutils.async.AsyncCallback;
import jutils.async.AsyncResult;
import trader.common.data.ContractListener;
import trader.common.data.StringListener;

/**
 * Implements a delegate that handles results and errors.
 */
class ResultDelegate implements AsyncCallback
{

  /**
   * The underlying listener.
   */
  final ContractListener target;
  /**
   * The owner.
   */
  final Contract2 owner;

  /**
   * Creates a new result delegate.
   *
   * @param atarget The target.
   */
  ResultDelegate(Contract2 own, ContractListener atarget)
  {
    target = atarget;
    owner = own;
  }

  /**
   * Applies a completed result to the underlying listener.
   *
   * @param result The result.
   */
  public void applyResult(ContractResult result)
  {
    // A result's contract always goes to the target.
    target.onContract(result.getContract());
  }

  /**
   * Applies an error to the underlying listener.
   *
   * @param result The result.
   */
  public void applyError(ContractResult result)
  {
    // Errors reach only targets that also implement StringListener. Other targets never hear of
    // them.
    if (target instanceof StringListener) {
      ((StringListener) target).handleString(result.getMessage());
    }
  }

  /**
   * Applies an error.
   *
   * @param result The result.
   */
  public void onError(AsyncResult result)
  {
    // Any result other than a ContractResult throws ClassCastException.
    applyError((ContractResult) result);
  }

  /**
   * Applies a result.
   *
   * @param result The result.
   */
  public void onResult(AsyncResult result)
  {
    applyResult((ContractResult) result);
  }
}
