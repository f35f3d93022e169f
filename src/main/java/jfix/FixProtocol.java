package jfix;

/**
 * Constants of the tag=value wire: fields are separated by SOH.
 */
public class FixProtocol {
    public static final char SEPARATOR = '\u0001';
}
