package jclient;

/**
 * The region the session works in: the login's region, or America while that is toggled on.
 */
public class RegionSettings {
    public static final String AMERICA = "America";
    private volatile boolean america;

    public void toggleAmerica() {
        america = !america;
        jutils.Logger.log("America mode " + (america ? "on" : "off") + ": region " + getRegion());
    }

    public boolean isAmerica() {
        return america;
    }

    /** America while toggled on, else the region the session was started with (may be null). */
    public String getRegion() {
        return america ? AMERICA : (String) ClientApplication.getInstance().getValue("region");
    }
}
