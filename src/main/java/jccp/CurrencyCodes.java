package jccp;

/**
 * The currency codes the FX windows take.
 */
public final class CurrencyCodes {
    private CurrencyCodes() {
    }

    /** Whether the text is a three-letter currency code. */
    public static boolean isValid(String code) {
        return Currencies.isCurrency(code);
    }
}
