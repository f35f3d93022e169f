package feature.mt.client;

/**
 * News codes: a provider code, '$', and the story's id at that provider (e.g. BRFG$IBM$1700000000000).
 */
public class NewsCodes {

    /** A normalized code is valid when it has a provider of letters and digits and an id. */
    public static boolean isValid(String code) {
        if (code == null) {
            return false;
        }
        int dollar = code.indexOf('$');
        if (dollar <= 0 || dollar == code.length() - 1) {
            return false;
        }
        for (int i = 0; i < dollar; i++) {
            if (!Character.isLetterOrDigit(code.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The provider part of a code, or "" when it has none. */
    public static String providerOf(String code) {
        int dollar = code == null ? -1 : code.indexOf('$');
        return dollar > 0 ? code.substring(0, dollar) : "";
    }

    /** A code or source name as shown: trimmed. */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
