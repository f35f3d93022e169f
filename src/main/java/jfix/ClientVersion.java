package jfix;

/**
 * The client's version, sent with requests that the server answers per version.
 */
public class ClientVersion {
    public static final String VERSION = "1";
}
