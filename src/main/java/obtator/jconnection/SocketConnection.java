package obtator.jconnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.cert.X509Certificate;
import java.util.Random;

import javax.net.SocketFactory;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import obtator.jutils.CalendarTime;
import obtator.jutils.DebugFlags;
import obtator.jutils.ErrorLog;

/**
 * A socket connection with optional pinging, pacing of outbound writes and a
 * reconnect backoff. If the connection params carry a pacing interval then
 * this class will pause between output messages to meet the pacing limit.
 */
public class SocketConnection {
  /**
   * Shared by every connection and seeded from the clock, so the reconnect jitter differs between
   * runs.
   */
  private static final Random random = new Random(System.currentTimeMillis());

  //~ Static fields/initializers ---------------------------------------------

  public static final int MAX_BUFFER_SIZE = 5 * 1024 * 1024;
  /**
   * Backoff constants are in ms. Calls to computeReconnectDelay give 2000+0+[0,4999], then
   * 2000+5000+[0,9999], then 2000+15000+[0,14999], then 2000+30000+[0,19999], then
   * 2000+50000+[0,19999]. After that the delay stays at 2000+60000+[0,19999], at most 81999.
   */
  private static final int BASE_DELAY = 2000;
  private static final int INITIAL_RANGE = 5000;
  private static final int RANGE_LIMIT = 20000;
  private static final int MAX_DELAY = 60000;

  //~ Instance fields --------------------------------------------------------

  private boolean connected;
  private Socket socket;
  private InputStream inputStream;
  private OutputStream outputStream;
  private FinishColumnsTask pinger;
  private X509Certificate peerCertificate;

  // reconnect backoff parameters --- see clearBackoff() etc
  private int backoffBase;
  /**
   * Must stay positive, because Random.nextInt throws on a zero or negative bound.
   */
  private int backoffRange = INITIAL_RANGE;
  private long disconnectTime;
  private long nextConnectTime;
  private String statusText;
  /**
   * Used to disable automatic reconnects.
   */
  private boolean reconnectEnabled = true;

  /**
   * This is a private copy. getParams hands out further copies, so only the protected setters
   * change it.
   */
  private final ConnectionParams params;

  // pacing fields --- used to enforce pacing limitations
  private int paceCount;
  /**
   * Starts at 0, so the first paced write always opens a new window.
   */
  private long paceWindowStart;

  //~ Static initializers ----------------------------------------------------

  public static boolean skipBranches;

  //~ Methods ----------------------------------------------------------------

  public ConnectionParams getParams() {
    // Returns a copy. Changing it has no effect on this connection.
    return params.copy();
  }

  /**
   * returns null if not connected.
   */
  public InputStream getInputStream() {
    return inputStream;
  }

  public OutputStream getOutputStream() {
    return outputStream;
  }

  public boolean isConnected() {
    return connected;
  }

  public X509Certificate getPeerCertificate() {
    return peerCertificate;
  }

  /**
   * Gets underlying socket.
   */
  public Socket getSocket() {
    return socket;
  }

  /**
   * gets status text saved by most recent disconnect, for purposes such as
   * status line
   */
  public String getStatusText() {
    return statusText;
  }

  public long getNextConnectTime() {
    return nextConnectTime;
  }

  public boolean isReconnectEnabled() {
    return reconnectEnabled;
  }

  protected void setHost(final String host) {
    params.setHost(host);
  }

  protected void setPort(final int port) {
    params.setPort(port);
  }

  protected void setSsl(final boolean ssl) {
    params.setSsl(ssl);
  }

  protected void setPeerCertificate(final X509Certificate peerCertificate) {
    this.peerCertificate = peerCertificate;
  }

  protected void clearStatusText() {
    statusText = null;
  }

  /**
   * Called when the connection is established
   */
  synchronized public void onConnected() {
  }

  /**
   * Called without holding the lock once the connection is established
   */
  public void onConnectedUnsynced() {
  }

  /**
   * Called from doDisconnect() after the socket is released and before the
   * disconnect notification is started
   *
   * @param status
   */
  synchronized public void onDisconnect(final DisconnectStatus status) {
  }

  /**
   * Called without holding the lock after a disconnect
   *
   * @param status
   */
  public void onDisconnectUnsynced(final DisconnectStatus status) {
  }

  /**
   * Called when a ping goes out.
   */
  public void onPinged() {
  }

  /////////////////////////////////////////////
  // Protected functions
  /////////////////////////////////////////////

  /**
   * called before making the socket connection, allowing subclass do any
   * pre-work
   */
  protected void beforeConnect() {
  }

  /**
   * changing reconnectEnabled from its default of true will disable automatic
   * reconnects.
   */
  public void setReconnectEnabled(final boolean reconnectEnabled) {
    this.reconnectEnabled = reconnectEnabled;
  }

  public SocketConnection(final ConnectionParams params) {
    this.params = params.copy();
  }

  /**
   * Create SocketConnection around a connected socket, such as one that has
   * been accepted
   *
   * @throws IOException
   */
  public SocketConnection(final Socket socketArg) throws IOException {
    // Adopts an already connected socket. finishConnect runs onConnected under the lock.
    // onConnectedUnsynced then runs directly on this thread, not through ConnectedNotifier.
    // Subclass overrides run before the subclass constructor body.
    socket = socketArg;
    params = new ConnectionParams(socket);
    finishConnect("Connection accepted");
    onConnectedUnsynced();
  }

  ////////////////////////////////////////
  // functions to connect or disconnect
  ////////////////////////////////////////

  /**
   * Within a reconnect process determine if a reconnect is needed for this
   * status
   */
  public static boolean shouldReconnect(final DisconnectReason disconnectReason) {
    // Only these four I/O-type reasons ask for a reconnect. Every other reason returns false.
    boolean doReconnect = false;

    switch (disconnectReason) {
      case DISCONNECT_BAD_INPUT_STREAM:
      case DISCONNECT_ON_BROKEN_SOCKET:
      case DISCONNECT_ON_HANDLER_ERROR:
      case DISCONNECT_ON_IO_ERROR:
        doReconnect = true;
        break;

      default:
        doReconnect = false;
    }

    return doReconnect;
  }

  public final void connectWithTimeout(final int timeout) throws UnknownHostException,
    IOException {
    params.setConnectTimeout(timeout);
    connect();
  }

  /**
   * Uses host/port from constructor or previous connect() call. This creates
   * the socket and associated data streams
   *
   * @throws UnknownHostException
   * @throws IOException
   */
  public final synchronized void connect() throws UnknownHostException, IOException {
    connectSocket(null);
  }

  protected final synchronized void connectSocket(final Socket argSocket)
    throws UnknownHostException, IOException {
    // A second connect is logged and ignored. The existing socket is left untouched.
    if (connected) {
      ErrorLog.warn("Can't connect, already connected");

      return;
    }

    ErrorLog.log("Connecting " + params.describe() + " timeout="
      + params.getConnectTimeout());

    // An unconnected socket passed in is not used; a fresh one is created. A connected, open one
    // is adopted as is. Null or closed gets a new socket.
    if ((argSocket != null) && !argSocket.isConnected()) {
      beforeConnect();
      socket = createSocket();
    } else if ((argSocket != null) && !argSocket.isClosed()) {
      socket = argSocket;
    } else {
      beforeConnect();
      socket = createSocket();
    }

    // If finishConnect throws, no ConnectedNotifier is started.
    finishConnect("Connected");

    // call the async callback on its own thread so we don't block in
    // connect()
    new ConnectedNotifier(this, "Connected").start();
  }

  /**
   * test connection using existing parameters
   */
  public void probeConnection() throws UnknownHostException, IOException {
    //check if we can connect
    //same as connect, but nothing is set up
    ErrorLog.log("Trying Connecting =" + params.describe() + " timeout="
      + params.getConnectTimeout());

    Socket testSocket = null;

    try {
      // Errors from connecting go to the caller. Errors from closing the test socket are only
      // logged.
      testSocket = createSocket();
    } finally {
      //close new socket if it was created
      try {
        if ((testSocket != null)) {
          testSocket.close();
        }
      } catch (final Exception e) {
        ErrorLog.logException(e);
      }
    }
  }

  private Socket createSocket() throws UnknownHostException, IOException {
    // With SSL and a local port, the socket binds to InetAddress.getLocalHost() and the connect
    // timeout is not applied. The handshake listener records the peer certificate whenever the
    // handshake later completes.
    if (params.isSsl()) {
      final SocketFactory factory = SSLSocketFactory.getDefault();
      Socket socket;

      if (params.getLocalPort() != 0) {
        socket = factory.createSocket(params.getHost(), params.getPort(),
            InetAddress.getLocalHost(), params.getLocalPort());
      } else {
        socket = factory.createSocket();

        final SocketAddress addr = new InetSocketAddress(params.getHost(),
            params.getPort());

        // A timeout of 0 means Socket.connect waits indefinitely.
        if (params.getConnectTimeout() == 0) {
          socket.connect(addr);
        } else {
          socket.connect(addr, params.getConnectTimeout());
        }
      }

      final SSLParameters sslParams = ((SSLSocket) socket).getSSLParameters();
      sslParams.setEndpointIdentificationAlgorithm("HTTPS");
      ((SSLSocket) socket).setSSLParameters(sslParams);

      ((SSLSocket) socket).addHandshakeCompletedListener(new CertificateListener(
          this));

      return socket;
    } else if (params.getConnectTimeout() != 0) {
      // right now getLocalPort() gets ignored
      final Socket socket = new Socket();
      final SocketAddress addr = new InetSocketAddress(params.getHost(),
          params.getPort());
      socket.connect(addr, params.getConnectTimeout());

      return socket;
    } else if (params.getLocalPort() != 0) {
      return new Socket(params.getHost(), params.getPort(),
          InetAddress.getLocalHost(), params.getLocalPort());
    } else {
      return new Socket(params.getHost(), params.getPort());
    }
  }

  private void finishConnect(final String info) throws IOException {
    // 0 disables the read timeout, so reads block until data arrives or the socket closes.
    socket.setSoTimeout(0);

    ErrorLog.log(info + " to " + getConnectionDescription()
      + " on local port " + params.getLocalPort()
      + " socket local addrs:port " + socket.getLocalAddress() + ":"
      + socket.getLocalPort());

    // open up all the streams

    inputStream = socket.getInputStream();
    // Both streams are set before connected becomes true, so onConnectionReady and onConnected can
    // use them.
    outputStream = socket.getOutputStream();

    connected = true;

    // onConnectionReady always runs before onConnected. The base version resets the backoff.
    onConnectionReady();
    onConnected();
  }

  /**
   * Called just before onConnected(). Subclasses override this to do setup
   * work.
   */
  protected void onConnectionReady() {
    resetBackoff();
  }

  /**
   * Called when a socket error is detected; cleans up the socket
   * @param status
   */
  final synchronized void onSocketError(final DisconnectStatus status) {
    // Errors are ignored once disconnected, or when the calling thread has been interrupted.
    if (!connected || Thread.currentThread().isInterrupted()) {
      return;
    }

    // statusText is only set on this error path. disconnect() and disconnectQuietly() leave the
    // earlier text.
    statusText = status.getDescription() + " (" + status.getReason() + ")";
    doDisconnect(status);
  }

  /**
   * disconnect the socket with the given reason
   * @param reason
   */
  public final synchronized Socket disconnect(final DisconnectReason reason) {
    return doDisconnect(new DisconnectStatus(getParams(), reason));
  }

  public synchronized Socket disconnectQuietly(final DisconnectReason reason) {
    return doDisconnect(new DisconnectStatus(getParams(), reason, true));
  }

  /**
   * See disconnect for more details
   *
   * @param status
   */
  public final synchronized Socket doDisconnect(final DisconnectStatus status) {
    // Returns null and does nothing when already disconnected or when the current thread is
    // interrupted.
    if (!connected || Thread.currentThread().isInterrupted()) {
      return null;
    }

    ErrorLog.log("Disconnecting " + getConnectionDescription() + " with status "
      + status.getReason());
    // Anchors the next computeReconnectDelay to the moment of disconnect.
    disconnectTime = now();
    stopPinging();

    Socket oldSocket = socket; // capture the old socket to return it

    // With keepSocket, the streams and socket stay open but are no longer referenced here. The
    // returned socket becomes the caller's to close.
    if (!status.isKeepSocket()) { // leave the socket open if the status asks for it
      try {
        inputStream.close();
      } catch (final Exception ex) {
        ErrorLog.warn("Error closing input stream - " + ex);
      }

      try {
        outputStream.close();
      } catch (final Exception ex) {
        ErrorLog.warn("Error closing output stream - " + ex);
      }

      try {
        socket.close();
      } catch (final Exception ex) {
        ErrorLog.warn("Error closing socket - " + ex);
      }
    }

    // null out everything
    outputStream = null;
    inputStream = null;
    socket = null;
    connected = false;

    // tell myself first
    onDisconnect(status);

    // onDisconnect has already run under the lock on this thread. Unsynced listeners are told on a
    // separate thread.
    new DisconnectedNotifier(this, "Disconnected", status).start();

    return oldSocket;
  }

  /////////////////////
  // functions to manage ping thread
  /////////////////////

  /**
   * Starts a ping thread. stopPinging() will stop the thread
   *
   * @param freqArg how often to ping in ms
   * @param pingDescArg Description of the ping message encoding
   */
  public synchronized void startPinging(final int freqArg,
    final String pingDescArg) {
    if (!connected) {
      ErrorLog.warn("Can't start pinging, not connected");

      return;
    }

    // Only one pinger at a time. Call stopPinging first to change the frequency.
    if (pinger != null) {
      ErrorLog.warn("Can't start pinging, already pinging");

      return;
    }

    pinger = new FinishColumnsTask(this, freqArg, pingDescArg);
    ErrorLog.log("start ping with " + freqArg + " for: " + pinger.getName());
    pinger.start();
  }

  /*
   * stopPinging does an interrupt() to stop the pinger thread
   */
  public synchronized void stopPinging() {
    if (pinger == null) {
      return;
    }

    // Only interrupts. It does not wait for the ping thread to exit.
    pinger.interrupt();
    pinger = null;
  }

  /////////////////////////////
  // functions to control socket behavior
  /////////////////////////////

  /**
   * get the receive TCP buffer size
   */
  public int getReceiveBufferSize() {
    try {
      // When disconnected, socket is null; the exception is caught and 0 returned.
      return socket.getReceiveBufferSize();
    } catch (final Exception ex) {
      ErrorLog.warn("Error getting receive buffer size - " + ex);

      return 0;
    }
  }

  /**
   * get the current send TCP buffer size
   */
  public int getSendBufferSize() {
    try {
      return socket.getSendBufferSize();
    } catch (final Exception ex) {
      ErrorLog.warn("Error getting send buffer size - " + ex);

      return 0;
    }
  }

  /**
   * Increase the TCP buffer size (if needed) to at least the given size. Does
   * not reduce the buffer size if already bigger.
   */
  public void ensureBufferSize(int amount) throws SocketException {
    // Amounts at or above MAX_BUFFER_SIZE are ignored entirely rather than capped. The requested
    // size is only a hint to the OS.
    if (amount < MAX_BUFFER_SIZE) {
      int bufSize = getReceiveBufferSize();

      if (bufSize < amount) {
        socket.setReceiveBufferSize(amount);
      }

      bufSize = getSendBufferSize();

      if (bufSize < amount) {
        socket.setSendBufferSize(amount);
      }
    }
  }

  /**
   * @param b message
   */
  public final synchronized void write(final byte[] b) throws IOException {
    // Throws NullPointerException if b is null.
    write(b, 0, b.length);
  }

  public synchronized void write(final byte[] b, final int off, final int len)
    throws IOException {
    if (!connected) {
      throw new HealthReport("Can't write to socket, not connected.");
    }

    // Example: with interval 1000 and limit 10, ten writes fit in a window. An eleventh write 400
    // ms in sleeps 600 ms and then opens a new window. The sleep holds this object's lock, so
    // other synchronized calls wait too.
    if (params.getPacingInterval() > 0) {
      final long now = System.currentTimeMillis();
      // Strictly greater: a write exactly one interval after the window start still counts in the
      // old window.
      if ((now - paceWindowStart) > params.getPacingInterval()) {
        paceWindowStart = now;
        paceCount = 0;
      } else if (paceCount >= params.getPacingLimit()) {
        final long napTime = params.getPacingInterval()
          - (now - paceWindowStart);
        ErrorLog.warn("Warning: pacing exceeded, pausing for " + napTime + " ms");

        DebugFlags.sleep(napTime);

        paceWindowStart = System.currentTimeMillis();
        paceCount = 0;
      }
    }

    outputStream.write(b, off, len);
    // Counted only after the write succeeds. A write that throws is not counted.
    paceCount++;
  }

  ///////////////////////////
  // methods for managing reconnect timeout:
  //
  // - when connection happens then resetBackoff
  // - when disconnection happens then record current time
  // - when time to reconnect then use the time and increment backoff params
  //
  ///////////////////////////

  private static long now() {
    return System.currentTimeMillis();
  }

  /**
   * Resets back-off algorithm parameters e.g. whenever connection is made
   */
  public void resetBackoff() {
    clearBackoff(true);
  }

  /**
   * Passing false clears the times but keeps the escalated base and range, so the next delay keeps
   * growing.
   */
  protected void clearBackoff(final boolean clearBackoffParams) {
    if (clearBackoffParams) {
      backoffBase = 0;
      backoffRange = INITIAL_RANGE;
    }

    nextConnectTime = 0;
    disconnectTime = 0;

    ErrorLog.log("Reconnection time cleared: " + "argClearBackoff="
      + clearBackoffParams + " base=" + backoffBase + " range="
      + backoffRange + " next=" + nextConnectTime + " disconnected="
      + disconnectTime);
  }

  //*****************************************************************************
  //*****************************************************************************

  /**
   * Utility function subscribers can call to find out when to reconnect.
   * Returns the number of ms until the next reconnect attempt, at least
   * BASE_DELAY.
   */
  public final long computeReconnectDelay() {
    // Not synchronized.
    final long now = now();

    // A value of 0 means no disconnect is recorded. Until clearBackoff runs, repeated calls
    // measure from the same disconnect time. Once that is far enough in the past, the result falls
    // to the BASE_DELAY floor.
    if (disconnectTime == 0) {
      // mark when we disconnected
      disconnectTime = now;

      ErrorLog.log("setting disconnect time to " + disconnectTime);
    }

    // Returns 0 up to backoffRange-1.
    final int rnd = random.nextInt(backoffRange);
    int delay = BASE_DELAY + backoffBase + rnd;

    // see if we need to bump baseDelay to its minimum
    if (delay < getBaseDelay()) {
      delay = getBaseDelay();
    }

    nextConnectTime = disconnectTime + delay;

    // now update the backoff parameters and check for 'maxed out'
    //
    backoffBase += backoffRange;

    // Caps the base at 60000. The range separately stops growing at 20000.
    if (backoffBase > MAX_DELAY) {
      backoffBase = MAX_DELAY;
    }

    if (backoffRange < RANGE_LIMIT) {
      backoffRange += INITIAL_RANGE;
    }

    ErrorLog.log("NextConnectTime: " + new CalendarTime(nextConnectTime).toLongString()
      + "  in " + (nextConnectTime - now) + " msec; " + "  base="
      + backoffBase + "  range = " + backoffRange + "  random: " + rnd);

    final long delayDue = nextConnectTime - now;

    if (DebugFlags.branchFlag)
    {
      SocketConnection.skipBranches = !SocketConnection.skipBranches;
    }

    // if we're gonna connect real soon - then wait at least 2 seconds.
    if (delayDue < BASE_DELAY) {
      // Even a past-due reconnect waits at least 2000 ms.
      return BASE_DELAY;
    }

    return delayDue;
  }

  //*****************************************************************************
  //*****************************************************************************

  protected int getBaseDelay() {
    return BASE_DELAY;
  }

  /**
   * gets the number of milliseconds it will be until reconnection This may be
   * zero if reconnection is past due
   *
   * @return zero if out of range
   */
  public int getMsUntilReconnect() {
    final long t = nextConnectTime - now();

    // A past-due time reports 0 rather than a negative value.
    return t > 0 ? (int) Math.min(t, Integer.MAX_VALUE) : 0;
  }

  /**
   * returns a short description such as host:port.
   */
  public String getConnectionDescription() {
    return params.describe();
  }

  @Override
  public String toString() {
    String str = DebugFlags.shortName(getClass()) + " " + hashCode();

    if (getSocket() != null) {
      str += ": " + getSocket();
    }

    return str;
  }

  public void assertNotSynchronized() {
    // Raises an alert when called by a thread that holds this object's monitor.
    if (Thread.holdsLock(this)) {
      ErrorLog.alert("Should not be synced");
    }
  }
}
