package obtator.jconnection;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

import obtator.jutils.DebugFlags;
import obtator.jutils.ErrorLog;

/**
 * a SocketConnection that has a DataBuffer and a data dispatcher
 */
public abstract class DispatchingConnection extends SocketConnection {
  /**
   * 128 KB per data buffer.
   */
  private static final int BUFFER_SIZE = 128 * 1024;

  private UpdateColumnsTask dataWriter;
  private DataBuffer dataBuffer;
  /**
   * the dispatcher thread; null if none is running
   */
  protected Dispatcher dispatcher;

  private long lastActivity;
  protected boolean idle;

  //*****************************************************************************
  //*****************************************************************************

  public DataBuffer getDataBuffer() {
    return dataBuffer;
  }

  public Dispatcher getDispatcher() {
    return dispatcher;
  }

  public boolean isIdle() {
    return idle;
  }

  public void setIdle(final boolean idle) {
    this.idle = idle;
  }

  //*************************************************************************
  //*************************************************************************

  @Override
  public abstract void onConnected();

  /**
   * Creates a disconnected socket connection. It doesn't create the dispatcher
   *
   * @param params
   */
  public DispatchingConnection(final ConnectionParams params) {
    super(params);
  }

  /**
   * Create a SocketConnection around a connected socket, such as one that has
   * been accepted
   *
   * @throws IOException
   */
  public DispatchingConnection(final Socket socketArg) throws IOException {
    super(socketArg);
  }

  /**
   * Set the destination for the streamer
   *
   * @param out GZIPOutputStream or something
   */
  public void setDataStream(final OutputStream out) {
    // Only valid between startData and stopDataWriter; outside that window dataWriter is null.
    dataWriter.setOutputStream(out);
  }

  @Override
  public synchronized void onDisconnect(final DisconnectStatus status) {
    // Stops the dispatcher without waiting, since this may run on the dispatcher thread itself.
    // The writer is shut down immediately unless the socket is kept.
    stopDispatcher(false);
    stopDataWriter(!status.isKeepSocket());
  }

  /**
   * Start the DataWriter feature
   */
  public synchronized void startData(final String dataWriterDesc) {
    startData(dataWriterDesc, null);
  }

  /**
   * Start the DataWriter feature
   */
  public synchronized void startData(final String dataWriterDesc,
    final OutputStream out) {
    // A second start is ignored, including any new output stream.
    if (dataWriter != null) {
      return;
    }
    // Each start gets a fresh buffer. Stopping drops it.
    dataBuffer = new DataBuffer("Socket data", BUFFER_SIZE);
    dataWriter = createDataWriter(dataWriterDesc);
    dataWriter.setOutputStream(out);
    dataWriter.start();
  }

  /**
   * Creates an input thread that reads from this socket
   */
  protected UpdateColumnsTask createDataWriter(final String dataWriterDesc) {
    return new UpdateColumnsTask(dataWriterDesc, this);
  }

  /** Stop the DataWriter */
  public final synchronized void stopData() {
    stopDataWriter(true);
  }

  public final synchronized void stopDataWriter(final boolean immediate) {
    if (dataWriter == null) {
      return;
    }
    dataWriter.shutdown(immediate);
    dataWriter = null;
    dataBuffer = null;
  }

  public synchronized void startDispatcher(final Dispatcher dispatcherArg) {
    // Any running dispatcher is stopped, with a wait, before the new one starts.
    stopDispatcher(true);
    dispatcher = dispatcherArg;
    dispatcher.start();
  }

  /**
   * kill the dispatcher
   *
   * @param stopGracefully if true then, unless called from the dispatcher
   * itself, wait up to 5 seconds for the interrupted dispatcher to exit
   */
  public synchronized void stopDispatcher(final boolean stopGracefully) {
    if (dispatcher == null) {
      return;
    }

    // do interrupt to cause watcher thread to exit
    dispatcher.interrupt();

    // Never waits when called from the dispatcher thread, which would otherwise wait on itself.
    if (stopGracefully
        && (Thread.currentThread() != dispatcher)) {
      dispatcher.waitForExit(5 * 1000/* ms */);

      if (dispatcher.isAlive()) {
        // capture stack trace from the dispatcher thread so that its visible in error log
        ErrorLog.warn("Dispatcher stack trace:");
        ErrorLog.warn(DebugFlags.formatStackTrace(dispatcher
            .getStackTrace()));
        ErrorLog.error("Error: dispatcher " + dispatcher.getName()
          + " would not die");
      }
    }

    // Cleared even if the old thread is still alive.
    dispatcher = null;
  }

  public void onBrokenSocket() {
    disconnect(DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET);
  }

  ////////////////////////////////////////////////////////////
  // anything below here is related to IDLE sockets

  @Override
  protected void onConnectionReady() {
  }

  public void resetActivity() {
    markActivity();
    // Activity always clears the idle flag.
    idle = false;
  }

  public final void markActivity() {
    lastActivity = currentTime();
  }

  public final long getIdleTime() {
    final long now = currentTime();

    // lastActivity starts at 0, so before the first markActivity this returns the whole current
    // epoch time.
    return now - lastActivity;
  }

  /**
   * Overridable clock used for the idle calculations.
   */
  public long currentTime() {
    return System.currentTimeMillis();
  }

}
