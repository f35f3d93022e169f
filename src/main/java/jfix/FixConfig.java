package jfix;

/** Defaults of the farm logons. */
public class FixConfig {
    /** Service locations a farm logon asks for when the login gives none. */
    public static final String DEFAULT_LOCATIONS = "default";
}
