package jalrotor;

import jclient.ClientApplication;

/**
 * Whether the session knows an account whose information can be shown.
 */
public class AccountGuard {

    public static boolean isAccountInfoAvailable() {
        ClientApplication app = ClientApplication.getInstance();
        return app != null && app.getAccountSpec() != null;
    }
}
