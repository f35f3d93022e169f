package ixnorel;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The small client: writes requests and reads the server's messages, fields ended by a zero byte. */
final class ApiClient implements AutoCloseable {
    final Socket socket;
    final InputStream in;
    final OutputStream out;

    ApiClient(int port) throws Exception {
        socket = new Socket("127.0.0.1", port);
        socket.setSoTimeout(10000);
        in = socket.getInputStream();
        out = socket.getOutputStream();
    }

    void send(Object... fields) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Object f : fields)
            sb.append(f).append('\0');
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    String field() throws Exception {
        StringBuilder sb = new StringBuilder();
        int b;
        while ((b = in.read()) > 0)
            sb.append((char) b);
        if (b < 0)
            throw new java.io.EOFException();
        return sb.toString();
    }

    /** The next message: type, id, then its fields (a tick has two, an error two, a snapshot end none). */
    List<String> message() throws Exception {
        List<String> m = new ArrayList<String>();
        m.add(field());
        int count = m.get(0).equals("57") ? 2 : m.get(0).equals("10") ? 7 : m.get(0).equals("21") ? 11 : 4;
        for (int i = 1; i < count; i++)
            m.add(field());
        return m;
    }

    /** Market data request, version 7: id, contract, no generic ticks, streaming. */
    void requestMarketData(int id, String symbol, String secType, String exchange, Object... legs) throws Exception {
        requestMarketData(id, false, symbol, secType, exchange, legs);
    }

    /** Market data request, version 7: id, contract, no generic ticks, streaming or a snapshot. */
    void requestMarketData(int id, boolean snapshot, String symbol, String secType, String exchange, Object... legs) throws Exception {
        List<Object> f = new ArrayList<Object>(List.of("1", "7", id, symbol, secType, "", "0", "", "", exchange, "", "USD", ""));
        if ("BAG".equals(secType)) {
            f.add(legs.length / 4);
            f.addAll(List.of(legs));
        }
        f.add("");
        f.add(snapshot ? "1" : "0");
        send(f.toArray());
    }

    /** Market data of an option named by its symbol and right only (no expiry, no strike), streaming. */
    void requestOption(int id, String symbol, String right) throws Exception {
        send("1", "7", id, symbol, "OPT", "", "0", right, "", "SMART", "", "USD", "", "", "0");
    }

    /** An order, version 1: id, contract, action, quantity, type, limit price ("" for none), algo ("" for none) and its parameters. */
    void placeOrder(int id, String symbol, String exchange, String action, int quantity, String type, String price, String algo, String... params) throws Exception {
        List<Object> f = new ArrayList<Object>(List.of("3", "1", id, "0", symbol, "STK", "", "0", "", "", exchange, "", "USD", "", action, quantity, type, price, algo, params.length / 2));
        f.addAll(List.of((Object[]) params));
        send(f.toArray());
    }

    /** The next error message (type 4): id, code, text. */
    List<String> error() throws Exception {
        List<String> m;
        do {
            m = message();
        } while (!m.get(0).equals("4"));
        return m.subList(1, 4);
    }

    public void close() throws Exception {
        socket.close();
    }

    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
