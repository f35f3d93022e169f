/*
 * Used by requestModels to get a single answer. It passes the first published model list on to its
 * delegate, and removes itself beforehand so that later publications are not delivered.
 */
package feature.models.checkbalance;

import java.util.List;

import jalrotor.models.ResultCallback;

class OneShotListCallback implements ResultCallback {
  final ResultCallback delegate;
  final CheckBalanceModel owner;

  OneShotListCallback(CheckBalanceModel owner, ResultCallback originalListener) {
    this.owner = owner;
    delegate = originalListener;
  }

  public void deliver(List values) {
    owner.removeModelListener(this);
    delegate.execute(values);
  }

  @Override
  public void execute(Object o) {
    deliver((List) o);
  }
}
