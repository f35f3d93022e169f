package ixnorel;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MarketDataRecord;
import jclient.TickValues;
import jclient.record.KeepAlivePreference;

import jutils.Logger;

/**
 * One outside program connected to the API server over its socket: reads its requests (the request type, then the
 * request's fields, each ended by a zero byte), has each handled, and sends answers, ticks and
 * errors back in the same form (message type, request id, fields).
 */
class Connection extends EServer implements Runnable, ApiMarketDataHandler {
   private final SocketServer server;
   private final Socket socket;
   private final MessageStream stream;
   private final OutputStream out;
   private final ConnectionLog log;
   private final Map<Integer, TickerFeed> feeds = new ConcurrentHashMap<Integer, TickerFeed>();
   private final Map<Integer, OptionComputationSubscription> subscriptions = new ConcurrentHashMap<Integer, OptionComputationSubscription>();
   private final java.util.Queue<ApiDataSubscription> snapshotQueue = new java.util.concurrent.PriorityBlockingQueue<ApiDataSubscription>();
   /** The limit of snapshots a program may ask for; the program names none, so none is set and snapshots are unlimited. */
   private Transition snapshotLimiter;
   private final TrackedOrders trackedOrders = new TrackedOrders(this);
   private volatile boolean open = true;

   Connection(SocketServer server, Socket socket) throws IOException {
      this.server = server;
      this.socket = socket;
      this.stream = new MessageStream(socket.getInputStream());
      this.out = socket.getOutputStream();
      this.log = new ConnectionLog("API client " + socket.getPort() + ":", 4);
   }

   public void run() {
      try {
         while (open) {
            int type;
            try {
               type = MessageHandler.readStaticInt(stream);
            } catch (EOFException e) {
               break;
            } catch (NumberFormatException e) {
               reportError(-1, ErrorCode.UNREADABLE_MESSAGE, e.getMessage());
               break;
            }
            MessageHandler handler = MessageHandler.createHandler(type, this);
            if (handler == null) {
               reportError(-1, ErrorCode.UNKNOWN_REQUEST, ErrorCode.UNKNOWN_REQUEST.getText() + " - " + type);
               break;
            }
            if (!handle(handler)) {
               break;
            }
         }
      } catch (IOException e) {
         if (open) {
            Logger.log("API client connection ended: " + e);
         }
      } finally {
         close();
      }
   }

   /** Reads, checks and carries out one request; false when the stream cannot be read on. */
   private boolean handle(MessageHandler handler) {
      try {
         handler.readStream(stream);
      } catch (MessageException e) {
         reportError(handler.getLastResult(), ErrorCode.UNREADABLE_MESSAGE, e.getMessage());
         return false;
      }
      handler.logFields();
      if (!handler.isSpecialType()) {
         reportError(handler.getLastResult(), ErrorCode.NOT_CONNECTED, ErrorCode.NOT_CONNECTED.getText());
         return true;
      }
      try {
         handler.validateMessage();
         handler.processMessage();
      } catch (ValidationException e) {
         reportError(handler.getLastResult(), ErrorCode.REQUEST_REFUSED, e.getMessage());
      } catch (ProcessingException e) {
         reportError(handler.getLastResult(), ErrorCode.REQUEST_FAILED, e.getMessage());
      }
      return true;
   }

   @Override
   public void send(int id, CompletionLatch message) {
      StringBuilder sb = new StringBuilder();
      sb.append(message.getType()).append('\0').append(id).append('\0');
      for (Object field : message.getFields()) {
         sb.append(field == null ? "" : String.valueOf(field)).append('\0');
      }
      synchronized (out) {
         try {
            out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
         } catch (IOException e) {
            close();
         }
      }
   }

   @Override
   public void reportError(int id, ErrorCode code, String text) {
      log.log("Error " + code.getCode() + " for request " + id + ": " + text, 2);
      send(id, new CompletionLatch(MessageTypes.ERR_MSG, Integer.valueOf(code.getCode()), text));
   }

   @Override
   public void report(int id, NewswireController notice) {
      log.log("Notice " + notice.getCode() + " for request " + id + ": " + notice.getText(), 4);
      send(id, notice.toMessage());
   }

   /** The orders of this program being checked and routed. */
   @Override
   TrackedOrders getTrackedOrders() {
      return trackedOrders;
   }

   @Override
   public ConnectionLog getLogger() {
      return log;
   }

   @Override
   public void logError(String msg, Throwable ex, int level) {
      if (ex != null) {
         Logger.report(msg, ex);
      } else {
         log.log(msg, level);
      }
   }

   @Override
   public boolean isRequestActive(int id) {
      return feeds.containsKey(Integer.valueOf(id)) || subscriptions.containsKey(Integer.valueOf(id));
   }

   /** A request with that id is open (a market data subscription). */
   boolean hasRequest(int id) {
      return isRequestActive(id);
   }

   void cancelRequest(int id) {
      cancel(id);
   }

   /** Whether the connection reads requests still. */
   boolean isActive() {
      return open;
   }

   @Override
   public boolean isShuttingDown() {
      return !open || ClientApplication.getInstance().isShutdown();
   }

   void logMessage(String msg, int level) {
      log.log(msg, level);
   }

   @Override
   public void log(String msg, int level) {
      log.log(msg, level);
   }

   @Override
   public void removeTicker(int id) {
      cancel(id);
   }

   /** Sends the contract details a fallback found (as a notice under no id). */
   void update(Object details) {
      log.log("Combo details: " + details, 4);
   }

   /** The market data subscription of a request, made when its request is processed. */
   OptionComputationSubscription createSubscription(int id, boolean snapshot) {
      OptionComputationSubscription subscription = new OptionComputationSubscription(this, id, snapshot);
      subscriptions.put(Integer.valueOf(id), subscription);
      return subscription;
   }

   @Override
   public void startSubscription(int id, ErrorCodes contract) {
      OptionComputationSubscription subscription = subscriptions.get(Integer.valueOf(id));
      if (subscription != null) {
         subscription.subscribe(contract, getViewOwner());
      }
   }

   Transition getSnapshotLimiter() {
      return snapshotLimiter;
   }

   public void sendTopTicks(OptionComputationSubscription subscription, int tickerId, MarketDataRecord record, java.util.Set<torlerel.TorleRelTag> genericTicks) {
      ErrorCodes contract = record.contract();
      if (contract == null) {
         return;
      }
      Integer key = Integer.valueOf(tickerId);
      TickerFeed feed = feeds.get(key);
      if (feed == null || feed.getContract() != contract) {
         feed = new TickerFeed(tickerId, contract, subscription.isSnapshot());
         feeds.put(key, feed);
      }
      feed.push(this, subscription);
   }

   public void sendSnapshotTicks(OptionComputationSubscription subscription, int tickerId, MarketDataRecord record) {
      sendTopTicks(subscription, tickerId, record, null);
   }

   public void sendSnapshotEnd(int tickerId) {
      send(tickerId, new CompletionLatch(MessageTypes.TICK_SNAPSHOT_END));
   }

   public void sendTickValues(int tickerId, ErrorCodes source, TickValues ticks, java.util.Set<torlerel.TorleRelTag> genericTicks) {
      if (ticks.isText()) {
         send(tickerId, new CompletionLatch(MessageTypes.TICK_STRING, Integer.valueOf(ticks.getTickType()), ticks.getText()));
      } else {
         send(tickerId, new CompletionLatch(MessageTypes.TICK_GENERIC, Integer.valueOf(ticks.getTickType()), Double.valueOf(ticks.getValue())));
      }
   }

   public void sendMarketDataType(int tickerId, EServer$MktDataType type) {
      send(tickerId, new CompletionLatch(MessageTypes.MARKET_DATA_TYPE, Integer.valueOf(type.getCode())));
   }

   public void sendOptionComputation(int tickerId, double impliedVol, double delta, double pvDividend, double optPrice,
         double gamma, double vega, double theta, double undPrice) {
      send(tickerId, new CompletionLatch(MessageTypes.TICK_OPTION_COMPUTATION, Integer.valueOf(13), Double.valueOf(impliedVol),
            Double.valueOf(delta), Double.valueOf(optPrice), Double.valueOf(pvDividend), Double.valueOf(gamma),
            Double.valueOf(vega), Double.valueOf(theta), Double.valueOf(undPrice)));
   }

   public ViewOwnership getViewOwner() {
      return ViewOwnership.API;
   }

   /** The program names no number of market data lines past which requests get frozen data: the limit is never reached. */
   public boolean isFrozenLimitReached() {
      return false;
   }

   public java.util.Collection<ApiDataSubscription> getSnapshotQueue() {
      return snapshotQueue;
   }

   public void removeSubscription(OptionComputationSubscription subscription) {
      subscriptions.remove(Integer.valueOf(subscription.getTickerId()));
      feeds.remove(Integer.valueOf(subscription.getTickerId()));
      MarketDataRequest.release(subscription);
   }

   @Override
   public boolean cancel(int id) {
      OptionComputationSubscription subscription = subscriptions.get(Integer.valueOf(id));
      if (subscription != null) {
         subscription.cancel();
         subscriptions.remove(Integer.valueOf(id));
         feeds.remove(Integer.valueOf(id));
         return true;
      }
      return feeds.remove(Integer.valueOf(id)) != null;
   }

   /** Sends the changed values of each market data request; a finished snapshot is cancelled. */
   void pushTicks() {
      for (OptionComputationSubscription subscription : subscriptions.values()) {
         ErrorCodes source = subscription.getSource();
         if (source != null) {
            // an option's model works its values out again when its or its underlying's price moved
            if (source.getOptionModelOwner() != null) {
               source.getOptionModelOwner().price();
            }
            subscription.bind(source.getRecordHandle().acquire(KeepAlivePreference.AS_IS));
         }
      }
   }

   boolean isOpen() {
      return open;
   }

   void close() {
      if (!open) {
         return;
      }
      open = false;
      for (Integer id : subscriptions.keySet()) {
         cancel(id.intValue());
      }
      for (Integer id : feeds.keySet()) {
         cancel(id.intValue());
      }
      try {
         socket.close();
      } catch (IOException e) {
         // closed already
      }
      server.remove(this);
   }
}
