package ixnorel;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

/**
 * One outside program connected to the API server: reads its requests (the request type, then the
 * request's fields, each ended by a zero byte), has each handled, and sends answers, ticks and
 * errors back in the same form (message type, request id, fields).
 */
public class EServer implements Connection, Runnable {
   private final SocketServer server;
   private final Socket socket;
   private final MessageStream stream;
   private final OutputStream out;
   private final ConnectionLog log;
   private final Map<Integer, TickerFeed> feeds = new ConcurrentHashMap<Integer, TickerFeed>();
   private final TrackedOrders trackedOrders = new TrackedOrders(this);
   private volatile boolean open = true;

   EServer(SocketServer server, Socket socket) throws IOException {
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

   public void reportError(int id, ErrorCode code, String text) {
      log.log("Error " + code.getCode() + " for request " + id + ": " + text, 2);
      send(id, new CompletionLatch(MessageTypes.ERR_MSG, Integer.valueOf(code.getCode()), text));
   }

   /** The orders of this program being checked and routed. */
   TrackedOrders getTrackedOrders() {
      return trackedOrders;
   }

   public ConnectionLog getLogger() {
      return log;
   }

   public void logError(String msg, Throwable ex, int level) {
      if (ex != null) {
         Logger.report(msg, ex);
      } else {
         log.log(msg, level);
      }
   }

   public boolean isRequestActive(int id) {
      return feeds.containsKey(Integer.valueOf(id));
   }

   public void subscribe(int id, ErrorCodes contract, boolean snapshot) {
      feeds.put(Integer.valueOf(id), new TickerFeed(id, contract, snapshot));
      ClientApplication.getInstance().subscribe(new ErrorCodes[] { contract });
   }

   public boolean cancel(int id) {
      TickerFeed feed = feeds.remove(Integer.valueOf(id));
      if (feed == null) {
         return false;
      }
      ClientApplication.getInstance().unsubscribe(new ErrorCodes[] { feed.getContract() });
      return true;
   }

   /** Sends the changed values of each market data request; a finished snapshot is cancelled. */
   void pushTicks() {
      for (Iterator<TickerFeed> it = feeds.values().iterator(); it.hasNext();) {
         TickerFeed feed = it.next();
         if (!feed.push(this)) {
            cancel(feed.getId());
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
