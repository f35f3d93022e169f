package jfix;

/**
 * Right of an option: put or call.
 */
public class PutCall {

    public static final int PUT_CODE = 0;
    public static final int CALL_CODE = 1;
    public static final int NONE_CODE = -1;

    public static final PutCall PUT = new PutCall(PUT_CODE, 'P', "PUT");
    public static final PutCall CALL = new PutCall(CALL_CODE, 'C', "CALL");

    private final int code;
    private final char letter;
    private final String name;

    private PutCall(int code, char letter, String name) {
        this.code = code;
        this.letter = letter;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public char getLetter() {
        return letter;
    }

    /** The code of "P", "PUT", "C" or "CALL" (any case); NONE_CODE for anything else. */
    public static int parse(String text) {
        if (text == null) {
            return NONE_CODE;
        }
        String s = text.trim().toUpperCase();
        if (s.equals("P") || s.equals("PUT")) {
            return PUT_CODE;
        }
        if (s.equals("C") || s.equals("CALL")) {
            return CALL_CODE;
        }
        return NONE_CODE;
    }

    public static PutCall fromCode(int code) {
        if (code == PUT_CODE) {
            return PUT;
        }
        if (code == CALL_CODE) {
            return CALL;
        }
        return null;
    }

    public String toString() {
        return name;
    }
}
