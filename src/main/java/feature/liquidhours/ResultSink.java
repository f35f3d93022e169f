package feature.liquidhours;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jutils.Logger;

/**
 * The pending answer of one trading hours request: the listeners of all identical requests wait
 * on it, and the result is kept for later requests.
 */
public class ResultSink implements ResultHandler {
  private ContractRequest request;
  private final List listeners = new ArrayList();
  private SessionResult result;
  private boolean disconnected;
  private boolean sent;

  public ResultSink(ContractRequest request) {
    this.request = request;
  }

  public ContractRequest getRequest() {
    return request;
  }

  public synchronized SessionResult getResult() {
    return result;
  }

  public synchronized boolean isDisconnected() {
    return disconnected;
  }

  public synchronized void setDisconnected(boolean disconnected) {
    this.disconnected = disconnected;
  }

  /**
   * A listener of a sink that has its result gets it at once; the first listener of a connected
   * sink sends the request.
   */
  public void addListener(ResultListener listener) {
    SessionResult known;
    boolean send = false;
    synchronized (this) {
      known = result;
      if (known == null) {
        listeners.add(listener);
        if (!sent && !disconnected) {
          sent = true;
          send = true;
        }
      }
    }
    if (known != null) {
      notify(listener, known);
    } else if (send) {
      start();
    }
  }

  /** Sends the request again (after a reconnect). */
  public void send(HoursRequestManager manager) {
    synchronized (this) {
      sent = true;
      result = null;
    }
    request.clearPending();
    start();
  }

  private void start() {
    try {
      request.start(this);
    } catch (RuntimeException e) {
      Logger.error("Trading hours request failed: " + request, e);
      deliver((SessionResult) null);
    }
  }

  /** The request's exchange parameter is known: its hours are asked for under it. */
  public void deliver(ExchangeParam param) {
    synchronized (this) {
      request = param;
    }
    start();
  }

  /** The answer: each waiting listener gets it; null or a failed answer fails them. */
  public void deliver(SessionResult answer) {
    List waiting;
    synchronized (this) {
      result = answer != null ? answer : SessionResult.failed();
      waiting = new ArrayList(listeners);
      listeners.clear();
    }
    for (Iterator i = waiting.iterator(); i.hasNext();) {
      notify((ResultListener) i.next(), result);
    }
  }

  private static void notify(ResultListener listener, SessionResult answer) {
    if (answer.isFailed()) {
      listener.onFailure();
    } else {
      listener.onResult(answer);
    }
  }

  public void onResult(SessionResult answer) {
    deliver(answer);
  }

  public void onFailure() {
    deliver((SessionResult) null);
  }

  @Override
  public String toString() {
    return "ResultSink[" + request + "]";
  }
}
