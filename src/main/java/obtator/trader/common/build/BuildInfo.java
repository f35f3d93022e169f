package obtator.trader.common.build;

/**
 * The version of the program: the jar manifest's Implementation-Version, or "dev" when run from
 * classes.
 */
public class BuildInfo {
    private static final BuildInfo instance = new BuildInfo();

    public static BuildInfo getInstance() {
        return instance;
    }

    public String getVersion() {
        String v = BuildInfo.class.getPackage() == null ? null : BuildInfo.class.getPackage().getImplementationVersion();
        return v == null ? "dev" : v;
    }
}
