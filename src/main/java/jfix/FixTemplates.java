package jfix;

/**
 * Fixed messages by name: "FixTestRequest" (35=1 with a test request id), "FixHeartbeat" (35=0).
 */
public class FixTemplates {

    public static FixMessage get(String name) {
        if ("FixTestRequest".equals(name))
            return new FixMessage("35=1" + FixProtocol.SEPARATOR + "112=" + System.currentTimeMillis() + FixProtocol.SEPARATOR);
        if ("FixHeartbeat".equals(name))
            return new FixMessage("35=0" + FixProtocol.SEPARATOR);
        throw new IllegalArgumentException("No message template " + name);
    }
}
