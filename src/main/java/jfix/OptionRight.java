package jfix;

/**
 * The right of an option contract by its one-letter code: P a put, C a call, any other none.
 */
public enum OptionRight {
    NONE(' '), PUT('P'), CALL('C');

    private final char code;

    OptionRight(char code) {
        this.code = code;
    }

    public char getCode() {
        return code;
    }

    public static OptionRight fromCode(char c) {
        switch (Character.toUpperCase(c)) {
            case 'P':
                return PUT;
            case 'C':
                return CALL;
            default:
                return NONE;
        }
    }

    public String toString() {
        return String.valueOf(code);
    }
}
