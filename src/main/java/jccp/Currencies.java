package jccp;

import java.util.Currency;

/**
 * The currency codes a contract may be given in.
 */
public final class Currencies {
    private Currencies() {
    }

    /** Whether the text is a known three-letter currency code. */
    public static boolean isCurrency(String code) {
        if (code == null || code.length() != 3) {
            return false;
        }
        try {
            Currency.getInstance(code.toUpperCase());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
