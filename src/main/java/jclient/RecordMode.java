package jclient;

/**
 * Whether a data record is switched on.
 */
public enum RecordMode {
    ON,
    OFF
}
