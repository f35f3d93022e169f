package jclient.record;

/**
 * How a price change is shown: only the signed percent form is used.
 */
public enum ChangeMode {
    PERCENT_WITH_SIGN
}
