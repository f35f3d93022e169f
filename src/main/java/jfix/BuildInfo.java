package jfix;

/**
 * Version of this build, sent to servers and checked against their cut-off version.
 */
public class BuildInfo {

    public static final String BUILD_VERSION = "1";
    public static final String BUILD_NAME = "1.0";
    public static final String VERSION = BUILD_NAME + "." + BUILD_VERSION;
}
