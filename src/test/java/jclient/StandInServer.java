package jclient;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;

import standin.HostStandIn;

/**
 * The server stand-in on a free loopback port, with the user demo1 / demo1pass.
 */
final class StandInServer implements AutoCloseable {
    static final String USER = "demo1";
    static final String PASSWORD = "demo1pass";
    private final ServerSocket socket;

    StandInServer() throws IOException {
        File settings = File.createTempFile("standin", ".properties");
        settings.deleteOnExit();
        Files.writeString(settings.toPath(), "port=0\nuser." + USER + "=" + PASSWORD + "\n");
        socket = HostStandIn.start(settings.getPath());
    }

    int port() {
        return socket.getLocalPort();
    }

    public void close() throws IOException {
        socket.close();
        HostStandIn.dropConnections();
    }
}
