// Stand-in for the broker's server: not part of the client. Start with the settings file as argument.
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the broker's server: listens on loopback on the port of its settings file and
 * serves each connection on its own thread (see StandInSession).
 * Usage: java standin.HostStandIn [settings file, default stubs/standin/standin.properties]
 */
public class HostStandIn {
	public static final String DEFAULT_SETTINGS = "stubs/standin/standin.properties";

	public static void main(String[] args) throws IOException {
		ServerSocket server = start(args.length > 0 ? args[0] : DEFAULT_SETTINGS);
		System.out.println("stand-in listening on " + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort()
				+ ", " + new StandInSettings(args.length > 0 ? args[0] : DEFAULT_SETTINGS).getUserCount() + " user(s)");
		while (!server.isClosed()) {
			try {
				Thread.sleep(60000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private static final java.util.List<Socket> OPEN = new java.util.concurrent.CopyOnWriteArrayList<Socket>();

	/**
	 * Closes every connection served so far, as a server restart would; the clients see a drop.
	 */
	public static void dropConnections() {
		for (Socket s : OPEN) {
			try {
				s.close();
			} catch (IOException e) {
				// already closed
			}
		}
		OPEN.clear();
	}

	/**
	 * Listens on loopback at the settings' port (0 takes a free one) and serves each connection
	 * on its own thread; closing the returned socket stops it.
	 */
	public static ServerSocket start(String settingsPath) throws IOException {
		StandInSettings settings = new StandInSettings(settingsPath);
		ServerSocket server = new ServerSocket(settings.getPort(), 50, InetAddress.getLoopbackAddress());
		NewsDesk.start(settings);
		Thread accept = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket socket = server.accept();
					OPEN.add(socket);
					Thread thread = new Thread(new StandInSession(socket, settings), "standin-" + socket.getPort());
					thread.setDaemon(true);
					thread.start();
				} catch (IOException e) {
					if (!server.isClosed())
						System.out.println("stand-in accept failed: " + e);
				}
			}
		}, "standin-accept");
		accept.setDaemon(true);
		accept.start();
		return server;
	}
}
