/*
 * Waits on one liquid-hours request on the exchange's single-threaded executor and reports its
 * outcome to the handler. The constructor registers the task in the manager's callback queue, so
 * deferred connection tasks wait for it. When run, it joins the shared sink as a listener, waits
 * for a result, failure or wake-up, then unregisters and decides whether to report a timeout.
 */
package feature.liquidhours;

import jutils.Logger;

/**
 * Performs liquid hours request using a running task to handle the timeout and notify callback.
 */
class HoursRequestTask implements ResultListener, Runnable {

  private final ResultHandler callback;
  private final jutils.thread.BooleanFlag cancelFlag;
  private final ContractRequest requestKey;
  private SessionResult result;
  final HoursRequestManager manager;

  private void setResult(SessionResult result) {
    this.result=result;
  }

  private synchronized SessionResult getResult() {
    return result;
  }

  public ResultHandler getCallback() {
    return callback;
  }

  public HoursRequestTask(HoursRequestManager manager, ResultHandler callback, ContractRequest request) {
    this.manager=manager;
    cancelFlag=new jutils.thread.BooleanFlag(false);
    this.callback=callback;
    requestKey=request;
    // Registering here counts the task as running while it waits in the executor queue.
    HoursRequestManager.getCallbackQueue(manager).addRequest(this);
  }

  private void fetchHours() {
    boolean result = false;
    ResultSink sink = HoursRequestManager.getOrCreateRequestOf(manager, requestKey, this);
    if(sink!=null) {
      result=waitForResult() || result;
    }
    // Runs on every path after waiting; removing the last task can start the deferred connection
    // tasks.
    HoursRequestManager.getCallbackQueue(manager).removeRequest(this);
    if(result && sink!=null) {
      // A wake-up with no result while connected means the twenty-minute wait ran out.
      if(!cancelFlag.get() && getResult()==null && !sink.isDisconnected()
         && !HoursRequestManager.isDisconnectedOf(manager)) {
        //No response within the timeout
        notifyCancelled();
        return;
      }
      if(sink.isDisconnected() || HoursRequestManager.isDisconnectedOf(manager)) {
        Logger.warn("Disconnected before request was completed");
      }
    }
  }

  private boolean waitForResult() {
    synchronized(this) {
      // A result that arrived before waiting returns false, so the timeout checks are skipped.
      if(result!=null) {
        return false;
      }
      try {
        // 1200000 ms is 20 minutes, the same as the manager's timeout constant.
        wait(1200000L);
      } catch(InterruptedException e) {}
      return true;
    }
  }

  @Override
  public void onResult(SessionResult result) {
    // Once cancelled, later results are dropped.
    if(!cancelFlag.get()) {
      synchronized(this) {
        setResult(result);
        notifyAll();
      }
      // Delivery happens outside the lock.
      HoursRequestManager.deliverResult(requestKey, callback, getResult());
    }
  }

  @Override
  public void onFailure() {
    if(!cancelFlag.get()) {
      cancel();
      callback.onFailure();
    }
  }

  private void cancel() {
    cancelFlag.set(true);
    synchronized(this) {
      // Sets a non-null result so later wait checks see the request as done.
      result=SessionResult.CANCELLED;
      notifyAll();
    }
  }

  @Override
    public void run() {
    fetchHours();
  }

  private void notifyCancelled() {
    if(!cancelFlag.get()) {
      cancel();
      if(callback instanceof TimeoutAwareHandler) {
        ((TimeoutAwareHandler)callback).onTimeout();
      } else {
        callback.onFailure();
      }
    }
  }
}
