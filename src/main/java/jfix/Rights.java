package jfix;

/**
 * The right of an option as the combo filters list it: Put or Call.
 */
public class Rights {
    public static final Rights PUT = new Rights('P', "Put");
    public static final Rights CALL = new Rights('C', "Call");

    private final char letter;
    private final String name;

    private Rights(char letter, String name) {
        this.letter = letter;
        this.name = name;
    }

    /** 'P' or '0' is a put, 'C' or '1' a call; any other character has no right. */
    public static Rights fromChar(char c) {
        if (c == 'P' || c == 'p' || c == '0') {
            return PUT;
        }
        if (c == 'C' || c == 'c' || c == '1') {
            return CALL;
        }
        return null;
    }

    public char getLetter() {
        return letter;
    }

    public String toString() {
        return name;
    }
}
