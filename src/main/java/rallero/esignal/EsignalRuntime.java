package rallero.esignal;

/** The quote feed's runtime: nothing to load for the simulated feed. */
public class EsignalRuntime {
    private static volatile String home;

    public static void initialize(String path) throws Exception {
        home = path;
    }

    public static String getHome() {
        return home;
    }
}
