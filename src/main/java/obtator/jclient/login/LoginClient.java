package obtator.jclient.login;

/**
 * The logged in user, as a farm logon asks for it.
 */
public interface LoginClient {
    String getUserName();

    String getPassword();

    /** The user id the farms know the user by. */
    default String getUserId() {
        return getUserName();
    }
}
