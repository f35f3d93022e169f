package feature.liquidhours;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;

import jconnection.ConnectionStateListener;

import jfix.Contract;
import jfix.SecurityType;

import jibtypes.OrderState;

import jutils.HideColumnsTransition;
import jutils.Logger;

/**
 * Manages liquid trading hours requests.
 */
public class HoursRequestManager {

  //Time a request waits for its result
  private final static long timeoutMillis = 1000*60*20;

  //Group identical requests into a single request
  private final Map activeRequests = Collections.synchronizedMap(new HashMap());

  //One single-threaded executor per request group
  private final Map executors = new HashMap();

  //Tracks running requests and defers disconnect/reconnect tasks until they are done
  private final RunnableQueue callbackQueue = new RunnableQueue();

  /**
   * Guards only the disconnected flag, which connection callbacks and request threads read and
   * write outside the manager's own monitor.
   */
  private final Object stateLock = new Object();

  /**
   * Registered in the constructor, so connection loss and restore are reported for as long as the
   * manager lives.
   */
  private final ConnectionStateListener connectionListener = new ConnectionListener(this);
  private boolean disconnected;
  private final Runnable disconnectTask = new DisconnectTask(this);
  private final Runnable reconnectTask = new ReconnectTask(this);

  /**
   * Default constructor
   */
  public HoursRequestManager() {
    // The manager registers itself at construction; each instance adds one more listener to the
    // connection monitor.
    getClient().getConnectionMonitor().addListener(connectionListener);
  }

  /**
   * Send a request for liquid hours on the order specified using the results handler provided
   */
  public synchronized void requestHours(Order doe, ResultHandler callback) {
    //With an IB connection, look up the contract for the order's exchange and request hours for it
    if(isConnectedRequest(doe)) {
      // The hours request is issued only when the contract lookup calls back, so the handler may
      // be answered on another thread after this method returns.
      getClient().getContractCache().requestContract(doe.getExchange().getExchangeId(), SecurityType.DEFAULT,
                        new ContractDetailsCallback(this, callback, doe));
      return;
    }
    //Use the parent order's hours where applicable
    else if(shouldQueryHours(doe)) {
      // The parent's contract and routing exchange form the key, so a child shares its parent's
      // pending request and cached result.
      Order cust=doe.getParentOrder();
      requestHoursWithDefaults(cust, callback);
      return;
    }
    requestHoursWithDefaults(doe, callback);
  }

  private boolean shouldQueryHours(Order doe) {
    return getClient().getEnvironment().isIbMode()
           && doe.getContract().isHoursRestricted()
           && doe.inheritsParentHours()
           && doe.getParentOrder()!=null
           && doe.getParentOrder().isActive()
           && doe.getExchange().isRoutable()
           && (doe.getState()==OrderState.PENDING
               || !(doe.getExchange().isSmart() || doe.getExchange().isIsland()))
           && !doe.isDirectRouted();
  }

  /**
   * Integer.MAX_VALUE marks an order whose exchange id is not known; such orders fall through to
   * the other paths.
   */
  private boolean isConnectedRequest(Order doe) {
    return getClient().getEnvironment().isIbMode()
      //Not valid for orders without a known exchange id
      && doe.getExchange().getExchangeId()!=Integer.MAX_VALUE;
  }

  /**
   * Request liquid hours for the order's own contract.
   */
  public synchronized void requestHoursWithDefaults(Order order, ResultHandler callback) {
    requestHoursForKey(order.getContract(), callback, order.getRoutingExchange());
  }

  /**
   * Request liquid hours on the given contract. Identical requests share one pending request,
   * and cached results are delivered to the client immediately.
   */
  public synchronized void requestHours(Contract id, ResultHandler callback) {
    requestHoursForKey(id, callback, null);
  }

   private synchronized void requestHoursForKey(Contract id, ResultHandler callback, String key) {
    // A bag contract can only be keyed as a combo when it is an ErrorCodes instance; any other bag
    // fails at once and sends nothing.
    if(SecurityType.isBag(id.getSecType()) && !(id instanceof ErrorCodes)) {
      callback.onFailure();//Bag of complex orders
      return;
    }
    sendRequest(makeKey(id, key), callback);
  }
  
 /**
   * Delivers a cached result if there is one, otherwise runs a request on the executor for the key
   */
  public synchronized void sendRequest(ContractRequest req, ResultHandler callback) {
    // A sink that exists but has no result yet returns null here, so the request still goes to the
    // executor and joins the pending sink there.
    SessionResult result=getCachedResult(req);
    if(result!=null) {
      deliverResult(req, callback, result);
      return;
    }
    // Executors are keyed by the request's exchange and never removed, so requests for one
    // exchange run one at a time on a single thread.
    Executor executor=(Executor)executors.get(req.getExchange());
    if(executor==null) {
      executor=Executors.newSingleThreadExecutor(new HideColumnsTransition("Liquid Hours Requestor"));
      executors.put(req.getExchange(), executor);
    }
    executor.execute(new HoursRequestTask(this, callback, req));
  }

  /**
   * @param callback Handler to receive the result.
   * @param result  SessionResult
   */
   public static void deliverResult(ContractRequest req, ResultHandler callback, SessionResult result) {
    // Keyed handlers also receive the request data, so one handler can tell apart results for
    // several requests.
    if(callback instanceof KeyedResultHandler) {
      ((KeyedResultHandler)callback).onResult(result, req.getRequestData());
    } else {
      callback.onResult(result);
    }
  }

   //Look up or create an HourRequest
  private ResultSink getOrCreateRequest(ContractRequest request, ResultListener callback) {
    ResultSink resultSink=null;
     // A request without a key gets no sink; the listener fails at once and null is returned.
     if(!request.hasKey()) {
      Logger.info("Requested key is null: " + request.toString());
    } else {
      // Lookup and insert happen under one lock so that two identical requests cannot each create
      // a sink.
      synchronized (activeRequests) {
        resultSink=(ResultSink)activeRequests.get(request);
        if(resultSink==null) {
          resultSink=new ResultSink(request);
          // A sink created while the connection is down starts in the disconnected state, so the
          // reconnect task picks it up and sends it.
          resultSink.setDisconnected(isDisconnected());
          activeRequests.put(request, resultSink);
        }
      }
      Logger.info("Sending Trading Hours Request: " + request.toString());
      // Added outside the map lock; the same sink can collect listeners from several tasks.
      resultSink.addListener(callback);
      return resultSink;
    }
    callback.onFailure();
    return resultSink;
  }

  public synchronized SessionResult getHours(Order doe) {
    if(isConnectedRequest(doe)) {
      ErrorCodes id=getClient().getContractCache().findContract(doe.getExchange().getExchangeId());
      return !ErrorCodes.isInvalid(id) ? getCachedHoursForKey(id, doe.getRoutingExchange()) : null;
    } 
    else if(shouldQueryHours(doe)) {
      return getCachedHours(doe.getParentOrder());
    }
    return getCachedHoursForKey(doe.getContract(), doe.getRoutingExchange());
  }
   public synchronized SessionResult getCachedHours(Order order) {
    return getCachedHoursForKey(order.getContract(), order.getRoutingExchange());
  }
	   
  private synchronized SessionResult getCachedHoursForKey(Contract id, String key) {
    ContractRequest request = makeKey(id, key);
    return getCachedResult(request);
  }
	   
  private SessionResult getCachedResult(ContractRequest request) {
    ResultSink sink=null;
    synchronized (activeRequests) {
      sink=(ResultSink)activeRequests.get(request);
    }
    if(sink==null) {
      return null;
    }
    return sink.getResult();
  }

  public synchronized SessionResult peekHours(Contract id) {
    return getCachedHoursForKey(id, null);
  }

  /** The contract's hours when they are in, else null (see loadSession). */
  public SessionResult getSession(Contract id) {
    return peekHours(id);
  }

  /** Asks for the contract's hours; the handler gets them (at once when they are in). */
  public void loadSession(Contract id, ResultHandler handler) {
    requestHours(id, handler);
  }

  /**
   * Creates the request key for a contract
   */
  public static ContractRequest makeKey(Contract id, String askTime) {
    boolean isBag=SecurityType.isBag(id.getSecType());
    if(isBag && id instanceof ErrorCodes) {
      return new ComboRequest((ErrorCodes) id);
    }
    // A routing exchange different from the contract's own exchange gives a separate key, so the
    // same contract routed two ways is cached twice.
    if(Logger.isNotEmpty(askTime) && !Logger.isEqual(id.getExchange(), askTime)) {
      return new SmartRequest(id, askTime);
    }
    if(Logger.isNotEmpty(id.getPrimaryExchange())) {
      return new SmartRequest(id);
    }
    // Used only when there is no routing override and no primary exchange.
    return ExchangeParam.forContract(id);
  }

  /**
   * The flag is set before the task is queued so that tasks woken by the notify already see the
   * connection as lost.
   */
  private void onDisconnected() {
    synchronized(stateLock) {
      disconnected=true;
    }
    queueAfterNotify(disconnectTask);
  }

  private boolean isDisconnected() {
    synchronized(stateLock) {
      return disconnected;
    }
  }

  //Wakes the waiting requests, then runs the task once no request is running
  private void queueAfterNotify(Runnable runnable) {
    // Waiting tasks are woken first so they stop blocking; the disconnect or reconnect task then
    // runs once the last one has left the queue.
    for(Iterator i=callbackQueue.getRequests().iterator(); i.hasNext();) {
      HoursRequestTask next=(HoursRequestTask) i.next();
      synchronized(next) {
        next.notifyAll();
      }
    }
    callbackQueue.enqueue(runnable);
  }

  private ArrayList snapshotRequests() {
    ArrayList snapshot=new ArrayList();
    synchronized(activeRequests) {
      snapshot.addAll(activeRequests.values());
    }
    return snapshot;
  }

  private void onReconnected() {
    synchronized(stateLock) {
      disconnected=false;
    }
    queueAfterNotify(reconnectTask);
  }

  public ClientApplication getClient() {
    return ClientApplication.getInstance();
  }

  static ArrayList snapshotRequestsOf(HoursRequestManager manager) {
    return manager.snapshotRequests();
  }

  static RunnableQueue getCallbackQueue(HoursRequestManager manager) {
    return manager.callbackQueue;
  }

  static ResultSink getOrCreateRequestOf(HoursRequestManager manager, ContractRequest request,
                                         ResultListener callback) {
    return manager.getOrCreateRequest(request, callback);
  }

  static boolean isDisconnectedOf(HoursRequestManager manager) {
    return manager.isDisconnected();
  }

  static void handleDisconnect(HoursRequestManager manager) {
    manager.onDisconnected();
  }

  static void handleReconnect(HoursRequestManager manager) {
    manager.onReconnected();
    }
  static void requestHoursForKeyOf(HoursRequestManager manager, Contract id, ResultHandler callback, String askTime) {
    manager.requestHoursForKey(id, callback, askTime);
  }
}
