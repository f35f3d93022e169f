package jfix;

/** The text of a FIX message: its fields end with SEPARATOR. */
public class FixConstants {
    public static final String SEPARATOR = String.valueOf(FixMessage.SEPARATOR);
}
