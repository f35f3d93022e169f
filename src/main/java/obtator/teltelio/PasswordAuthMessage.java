package obtator.teltelio;

/**
 * First message of the password (SRP) exchange: step 1 with the user name, in AuthMessage2's
 * layout and type 777, so the server answers with AUTH_PARAMS.
 */
public class PasswordAuthMessage extends AuthMessage2 {

    public PasswordAuthMessage(int step, String userName) {
        super(step, userName);
    }
}
