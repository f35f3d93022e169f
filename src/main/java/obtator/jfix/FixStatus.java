package obtator.jfix;

public class FixStatus {
    private static volatile boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static String describe() {
        return "FIX " + (enabled ? "enabled" : "disabled");
    }
}
