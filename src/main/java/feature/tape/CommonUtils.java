package feature.tape;

import jclient.Contract;

/**
 * The tape's view of the shared helpers: the event thread and contract matching.
 */
final class CommonUtils {
    private CommonUtils() {
    }

    static void runOnEdt(Runnable r) {
        jutils.CommonUtils.runOnEdt(r);
    }

    static boolean matches(Contract a, Contract b) {
        return jutils.CommonUtils.matches(a, b);
    }
}
