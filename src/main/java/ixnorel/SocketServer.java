package ixnorel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import ibgconnect.ConnectStatus;

import jclient.ApiSettings;

import jutils.Logger;

import trader.order.EServerType;

/**
 * The API server for outside programs: a socket server on the loopback address, on the port of
 * the API settings. Each program that connects gets its own connection (an EServer) that reads and
 * handles its requests; the market data of the requests goes out every TICK_MILLIS.
 */
public class SocketServer {
   static final long TICK_MILLIS = 250;

   private static SocketServer running;

   private final int port;
   private final List<EServer> clients = new CopyOnWriteArrayList<EServer>();
   private ServerSocket serverSocket;
   private Timer ticker;

   public SocketServer(int port) {
      this.port = port;
   }

   /**
    * Starts the server the settings ask for (the socket kind, on their port), once; returns it, or
    * null when the settings do not enable it or its port cannot be opened.
    */
   public static synchronized SocketServer startIfEnabled(ApiSettings settings) {
      if (running != null) {
         return running;
      }
      if (!settings.isEnabled() || ServerType.fromIndex(settings.getServerType()) != EServerType.SOCKET) {
         return null;
      }
      SocketServer server = new SocketServer(settings.getPort());
      try {
         server.start();
      } catch (IOException e) {
         Logger.warn("The API server could not listen on port " + settings.getPort() + ": " + e);
         return null;
      }
      running = server;
      return server;
   }

   public static synchronized SocketServer getRunning() {
      return running;
   }

   public synchronized void start() throws IOException {
      serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
      ConnectStatus.setEnabled(true);
      ticker = new Timer("API server ticks", true);
      ticker.schedule(new TimerTask() {
         public void run() {
            for (EServer client : clients) {
               client.pushTicks();
            }
         }
      }, TICK_MILLIS, TICK_MILLIS);
      Thread acceptor = new Thread(this::acceptClients, "API server " + getPort());
      acceptor.setDaemon(true);
      acceptor.start();
      Logger.log("API server listening on " + serverSocket.getLocalSocketAddress());
   }

   private void acceptClients() {
      ServerSocket socket = serverSocket;
      while (!socket.isClosed()) {
         try {
            Socket client = socket.accept();
            EServer context = new EServer(this, client);
            clients.add(context);
            Thread reader = new Thread(context, "API client " + client.getPort());
            reader.setDaemon(true);
            reader.start();
         } catch (IOException e) {
            if (!socket.isClosed()) {
               Logger.warn("API server: " + e);
            }
         }
      }
   }

   /** The port it listens on (the one it was given, or the one chosen for port 0). */
   public int getPort() {
      ServerSocket socket = serverSocket;
      return socket != null ? socket.getLocalPort() : port;
   }

   public int getClientCount() {
      return clients.size();
   }

   void remove(EServer client) {
      clients.remove(client);
   }

   public synchronized void stop() {
      try {
         if (serverSocket != null) {
            serverSocket.close();
         }
      } catch (IOException e) {
         // closed already
      }
      if (ticker != null) {
         ticker.cancel();
      }
      for (EServer client : clients) {
         client.close();
      }
      synchronized (SocketServer.class) {
         if (running == this) {
            running = null;
         }
      }
   }
}
